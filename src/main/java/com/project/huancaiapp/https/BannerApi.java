/*
 * Describes the home screen's banner request: its route, with the body (appLanguage) sent as JSON,
 * and Banner, one entry of the answer's list: the picture to show (bannerSrc) and the page a tap
 * opens (bannerUrl). An empty Banner stands for the placeholder picture.
 */
package com.project.huancaiapp.https;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class BannerApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return "public/app/banner/list";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public static class Banner {
        @SerializedName("bannerSrc")
        private String bannerSrc;
        @SerializedName("bannerUrl")
        private String bannerUrl;

        public String getBannerSrc() {
            return bannerSrc;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }
    }
}
