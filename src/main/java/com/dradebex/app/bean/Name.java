/*
 * Builds a random display name by picking one constant from each nested enum, joining them with a
 * space and cutting the result to at most 18 characters. getName is static and keeps no state
 * between calls. The enum constant names themselves are the text that ends up in the name.
 */
package com.dradebex.app.bean;

import java.util.Random;

public class Name {

    // 随机姓名
    public static enum firstName {Michael, James, John, David, Robert, William,Christopher,
        Mary, Joseph,Daniel,Matthew,Richard,Thomas,Jennifer, Charles, Anthony,Joshua,Elizabeth
        ,Andrew,Mark,Linda,Steven,Patricia, Kevin, Brian,Jessica,Jason,Ryan,Timothy, Jacob ,
        Susan,Sarah,Lisa,Barbara,Ashley,Nicholas, Jeffrey, Paul, Karen, Jonathan,Eric, Kenneth,
        Emily,Kimberly,Michelle, Justin,Amanda,Brandon,Melissa,Benjamin,Stephanie, Ronald,Donald,
        Sandra, Scott,Alexander,Nancy, Stephen,Rebecca,Amy, Gary, Deborah, Samuel, Laura,
        Angela,Donna,Edward,Cynthia,Tyler ,Gregory,Samantha,Nicole, George, Aaron,Patrick,Sharon,
        Emma, Carol,Adam, Nathan,Zachary,Larry, Kathleen, Jose, Olivia, Jordan,Kelly,Rachel, Brenda,
        Heather,Pamela,Margaret,Katherine,Noah, Kyle,Debra,Christine, Maria,Lauren,Ethan,Victoria,
        Julie,Christian,Christina,Anna,Hannah,Megan,Taylor,Dennis,Jeremy, Andrea, Austin,Dylan, Jack,
        Madison,Diane,Alexis,Douglas,Sean,Logan,Peter, Abigail,Sophia, Terry,Catherine,Isabella,Jerry,
        Janet, Gabriel,Raymond, Carolyn,Henry , Cheryl,Amber,Danielle, Bryan,Frank,Sara,Brittany,Betty,
        Natalie, Keith,Teresa ,Elijah ,Jacqueline,Angel,Kayla,Jamie,Jesse,Denise,Tiffany,Shannon, Shirley,
        Cameron,Mason,Juan,Kathryn,Ava,Crystal,Erin,Shawn,Julia,Liam,Diana, Lori,Alyssa,Allison,Caleb, Grace,
        Tammy,Lucas,Evelyn,Judith,Charlotte,Luke,Leslie,Robin,Joyce,Isaac,Cody,Travis,Mia,Tracy,Bradley, Janice,
        Kathy,Evan, Alan,Randy,Jackson,Judy,Theresa,Carlos,Courtney,Dorothy,Roger,Luis,Ann,Hunter,Tina,Jayden,
        Adrian,Dawn,Brianna,Vincent,Bruce,Morgan,Jasmine,Alex,Vanessa, Todd, Craig,Aiden,Nathaniel,Melanie,Joan,
        Ian, Gloria, Valerie, Martha,Virginia,Victor,Wendy,Alexandra,Chloe,Carl,Isaiah,Joel,Phillip,Monica, April,
        Cindy,Lawrence,Beverly,Ruth,Gerald,Connor,Antonio,Paula, Julian,Leah,Riley,Erica,Chad,Derek,Johnny, Helen,
        Walter,Danny,Amelia, Marcus,Dana,Avery,Ella,Jesus,Willie,Alicia,Philip,Bonnie, Alice,Kristen, Russell,Marilyn,
        Jane,Owen,Jeremiah,Arthur,Audrey,Wayne,Joe,Jean,Martin, Billy,Connie,Michele ,Oliver,Lillian,Dustin, Rose, Jeffery,
        Jared,Carter,Katie,Sebastian,Blake,Sheila,Brooke, Sherry, Anne,Jimmy,Caroline,Wyatt,Holly,Bobby,Tony,Rodney,Wesley,
        Ricky, Jill, Kim}
    /**
     * Surnames follow the same rules as firstName: the constant name is the output, and each
     * constant has the same chance of being picked.
     */
    public static enum lastName {Smith, Johnson, Williams, Brown, Jones, Garcia, Miller, Davis, Rodriguez, Martinez ,Hernandez,
        Lopez, Gonzales, Wilson, Anderson, Moore, Lee,Perez,Thompson, White, Harris, Sanchez, Clark, Ramirez, Lewis, Robinson,
        Walker,Young, Allen, King, Wright, Torres, Nguyen, Hill, Flores, Green, Adams, Nelson, Baker, Hall, Rivera,
        Campbell, Mitchell,Roberts,Gomez ,Phillips,Evans,Turner,Diaz, Parker,Cruz, Edwards, Collins,Reyes, Stewart, Morris,
        Morales,Murphy, Cook,Rogers, Gutierrez, Ortiz,Cooper,Peterson,Bailey, Reed, Howard, Ramos, Cox ,
        Ward, Richardson,Watson, Brooks, Chavez, Wood, Bennet, Gray, Mendoza, Ruiz, Hughes, Price, Alvarez, Castillo,
        Sanders, Patel, Myers, Long, Ross, Foster, Jimenez}

    public static String getName(){
        // A new generator is made on each call, so concurrent callers never share a Random
        // instance.
        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder();
        // The bound is the constant count, so firstIndex and lastIndex are always valid indices.
        // Both enums must stay non-empty, or nextInt throws.
        int firstIndex = random.nextInt(firstName.values().length);
        int lastIndex = random.nextInt(lastName.values().length);

        // Appending an enum constant appends its toString, which by default is its declared name,
        // so "Christopher" plus "Richardson" gives the 22-character "Christopher Richardson".
        String fullName = stringBuilder.append(firstName.values()[firstIndex]).append(" ").append(lastName.values()[lastIndex]).toString();
        // Longer names are cut to the first 18 characters: "Christopher Richardson" becomes
        // "Christopher Richar". Names of 18 characters or fewer are returned unchanged.
        return fullName.length()>18?fullName.substring(0,18):fullName;
    }
}
