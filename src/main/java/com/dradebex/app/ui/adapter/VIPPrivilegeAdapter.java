/*
 * Lists VIP privileges, each as an icon chosen from imgResMap by the privilege's permission key
 * and a description built as HTML. When the privilege has per-level entries and level falls within
 * them, the coin amount for that level is added in bold colored text. setLevel and setData replace
 * level and the list, and both are read on the next bind.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.recharge.GoldRechargeBean;

import java.util.List;
import java.util.Map;

public class VIPPrivilegeAdapter extends RecyclerView.Adapter<VIPPrivilegeAdapter.MyViewHolder> {
    private List<GoldRechargeBean.Data.VipPrivilege> privilegeList;
    private final Context context;
    private Map<String, Integer> imgResMap;
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    public VIPPrivilegeAdapter(Context context, Map<String, Integer> imgResMap, List<GoldRechargeBean.Data.VipPrivilege> privilegeList, int level) {
        this.context = context;
        this.imgResMap = imgResMap;
        this.privilegeList = privilegeList;
        this.level = level;
    }

    public void setData(List<GoldRechargeBean.Data.VipPrivilege> privilegeList) {
        this.privilegeList = privilegeList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privilege, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GoldRechargeBean.Data.VipPrivilege privilege = privilegeList.get(position);
        GoldRechargeBean.Data.VipPrivilege.Kv[] kvs = privilege.getKvs();
        String title = privilege.getTitle();
        if (kvs != null && kvs.length > 0) {
            // level is used as an index into kvs. When it is out of range, the title is shown
            // alone, without any coin amount.
            if (level < kvs.length) {
                // For example, a title "Daily bonus" with getCoin(level) returning 100 becomes
                // "Daily bonus <font color='#FFCF2F'><b>100</b></font> coins" before HTML parsing.
                String coin = "<font color='#FFCF2F'><b>" + privilege.getCoin(level) + "</b></font> coins";
                title = title + " " + coin;
            }
        }
        // If no icon is mapped for the permission, the icon view keeps whatever image it already
        // shows.
        if (imgResMap.get(privilege.getPermission())!=null) {
            holder.iv_privilege_icon.setImageResource(imgResMap.get(privilege.getPermission()));
        }
        // The title is parsed as HTML even when no coin markup was added, so any markup already in
        // the title is rendered as well.
        holder.tv_privilege_description.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public int getItemCount() {
        return privilegeList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_privilege_icon;
        Button bt_privilege_go;
        TextView tv_privilege_title, tv_privilege_description;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_privilege_icon = itemView.findViewById(R.id.iv_privilege_icon);
            tv_privilege_description = itemView.findViewById(R.id.tv_privilege_description);
        }
    }
}
