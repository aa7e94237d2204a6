/*
 * Keys used with SP, including the credentials, cached user JSON, the resource md5 and download
 * records that G reads and writes.
 */
package com.dradebex.app.utils;

public enum K {
    md5, lang, userData, userConfig, userId, appId, rtcId, accessToken, rongcloudToken, rongcloudAppID, environment, seq, dt_app_id, dt_server_url, resource_md5,
    download_list, download_show,already_show,order, pay_country_id,pay_country_icon,pay_country_name
}
