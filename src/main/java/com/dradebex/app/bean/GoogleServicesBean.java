/*
 * Mirrors the nesting of a google-services.json file as Lombok data classes with generated getters
 * and setters; field names keep the file's own snake_case keys, and each JSON array becomes a
 * List.
 */
package com.dradebex.app.bean;

import java.util.List;

import lombok.Data;

/**
 * GoogleServices.json对象
 */
@Data
public class GoogleServicesBean {

    private List<ClientBean> client;

    @Data
    public static class ClientBean {

        private ServicesBean services;
        /**
         * Each entry holds only a client id and numeric type, like the entries under
         * appinvite_service.
         */
        private List<OauthClientBean> oauth_client;

        @Data
        public static class ServicesBean {

            private AppinviteServiceBean appinvite_service;

            @Data
            public static class AppinviteServiceBean {

                private List<OtherPlatformOauthClientBean> other_platform_oauth_client;

                @Data
                public static class OtherPlatformOauthClientBean {
                    private String client_id;
                    /**
                     * As a primitive int this field holds 0 until set, so an absent type cannot be
                     * told apart from type 0.
                     */
                    private int client_type;
                }
            }
        }

        @Data
        public static class OauthClientBean {

            private String client_id;
            private int client_type;
        }
    }
}
