#!/usr/bin/env bash
# Compile app + AAR resources with Debian's aapt v1 and generate R classes.
# Usage: aapt.sh <basedir> <builddir>   (AARs were copied to <builddir>/aar-files/*.aar)
set -euo pipefail
base=$1 out=$2
for f in "$out"/aar-files/*.aar; do
  d=$out/aars/$(basename "$f" .aar)
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  # aapt v1 dialect fixes: <id name=x/> -> <item type="id" name=x/>; no format= on android: attrs
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  # android:lStar (API 31) is unknown to the API 29 framework: its line was dropped above, and its styleable
  # index is given again below as the index of the AAR's own lStar attr.
  # aapt v1 rejects forward @id/ references inside a layout: declare the AAR's ids (from R.txt) up front
  if grep -q '^int id ' "$d/R.txt" 2>/dev/null; then
    mkdir -p "$d/res/values"
    { echo '<resources>'; awk '$1=="int" && $2=="id" {print "<item type=\"id\" name=\"" $3 "\"/>"}' "$d/R.txt"; echo '</resources>'; } \
      > "$d/res/values/aapt-ids.xml"
  fi
done || true
framework=/usr/share/android-framework-res/framework-res.apk
# First -S wins on a clash (none in this AAR set); list consumers before their dependencies if one appears.
dirs=("$out"/aars/*)

res_args=(-S "$base/src/main/res") pkgs=()
mkdir -p "$out/generated-sources/r" "$out/merged-assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$out/merged-assets/"
for d in "${dirs[@]}"; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$out/merged-assets/"
  # every AAR that has resources gets an R class in its own package (its code reads it)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done || true
extra=$(IFS=:; echo "${pkgs[*]}")
echo "aapt: ${#dirs[@]} AARs, extra packages: $extra"
appr=$out/generated-sources/r/com/dradebex/app/R.java
old=$(md5sum "$appr" 2>/dev/null || true)
manifest=${AAPT_MANIFEST:-$base/src/main/AndroidManifest.xml}
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" \
  "${res_args[@]}" -A "$out/merged-assets" \
  --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
# ColorStateListItem_android_lStar, read by androidx.core's code, points at ColorStateListItem_lStar
find "$out/generated-sources/r" -name R.java -exec grep -l 'ColorStateListItem_lStar = ' {} + 2>/dev/null | while read -r f; do
  grep -q 'ColorStateListItem_android_lStar' "$f" ||
    sed -i -E 's#(public static final int ColorStateListItem_lStar = ([0-9]+);)#\1\n        public static final int ColorStateListItem_android_lStar = \2;#' "$f"
done || true
# The app's classes inline R's constants: when R changed, they are compiled anew (javac sees no source change)
if [ "$old" != "$(md5sum "$appr" 2>/dev/null || true)" ]; then
  rm -rf "$out/classes/com/dradebex" "$out/maven-status"
fi
