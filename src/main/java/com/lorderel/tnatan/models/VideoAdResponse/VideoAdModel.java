/*
 * Gson target for a video-ad response: a status code, a list of ad entries held in the inner Msg
 * class, and a start_index and interval. Those last two arrive as strings, so any arithmetic on
 * them needs parsing first, with null or non-numeric values handled by the caller.
 */
package com.lorderel.tnatan.models.VideoAdResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoAdModel {

    @SerializedName("msg")
    @Expose
    private ArrayList<Msg> msg = null;
    @SerializedName("start_index")
    @Expose
    private String startIndex;
    @SerializedName("interval")
    @Expose
    private String interval;
    @SerializedName("code")
    @Expose
    private Integer code;

    public ArrayList<Msg> getMsg() {
        return msg;
    }

    public void setMsg(ArrayList<Msg> msg) {
        this.msg = msg;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }


    /**
     * One ad entry: the video source, coupon, caption, sponsor link and skip settings. skip is a
     * String while skipTime is a boxed Integer, so either can be null if the server omits it.
     */
    public class Msg {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("video")
        @Expose
        private String video;
        @SerializedName("coupon_code")
        @Expose
        private String couponCode;
        @SerializedName("product_caption")
        @Expose
        private String productCaption;
        @SerializedName("sponsor_link")
        @Expose
        private String sponsorLink;
        @SerializedName("skip")
        @Expose
        private String skip;
        @SerializedName("skip_time")
        @Expose
        private Integer skipTime;
        /**
         * The JSON key "info" fills buttonText, which has a getter but no setter, so its value
         * comes only from deserialization.
         */
        @SerializedName("info")
        @Expose
        private String buttonText;

        public String getButtonText() {
            return buttonText;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getProductCaption() {
            return productCaption;
        }

        public void setProductCaption(String productCaption) {
            this.productCaption = productCaption;
        }

        public String getSponsorLink() {
            return sponsorLink;
        }

        public void setSponsorLink(String sponsorLink) {
            this.sponsorLink = sponsorLink;
        }

        public String getSkip() {
            return skip;
        }

        public void setSkip(String skip) {
            this.skip = skip;
        }

        public Integer getSkipTime() {
            return skipTime;
        }

        public void setSkipTime(Integer skipTime) {
            this.skipTime = skipTime;
        }
    }
}
