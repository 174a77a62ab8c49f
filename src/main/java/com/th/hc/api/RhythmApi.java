/*
 * Describes the getRhythmModel request for the hjq EasyHttp client and the Gson shapes of its
 * reply. DataBean is the top-level reply object. It holds three lists under phoneList, deviceList
 * and musicList, all of the same RhythmBean type. Each RhythmBean in turn carries a list of
 * RhythmModelDirectionBean entries, which repeat the same four keys one level down. The request is
 * form-encoded, and the class declares no fields, so it sends no parameters of its own.
 */
package com.th.hc.api;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class RhythmApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return "model/multi/app/getRhythmModel";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }


    public static class RhythmBean {
        /**
         * Boxed Integer ids and types are null when their key is absent, so unboxing them needs a
         * null check first.
         */
        @SerializedName("rhythmId")
        private Integer rhythmId;
        @SerializedName("rhythmName")
        private String rhythmName;
        /**
         * rhythmOrder is held as text and is not parsed here.
         */
        @SerializedName("rhythmOrder")
        private String rhythmOrder;
        @SerializedName("rhythmType")
        private Integer rhythmType;
        /**
         * The JSON key rhythmModelQos differs from the field and accessor names. Renaming the
         * field is harmless, but the key string must match the reply exactly, or the list stays
         * null.
         */
        @SerializedName("rhythmModelQos")
        private List<RhythmModelDirectionBean> rhythmModelDirection;

        public Integer getRhythmId() {
            return rhythmId;
        }

        public void setRhythmId(Integer rhythmId) {
            this.rhythmId = rhythmId;
        }

        public String getRhythmName() {
            return rhythmName;
        }

        public void setRhythmName(String rhythmName) {
            this.rhythmName = rhythmName;
        }

        public String getRhythmOrder() {
            return rhythmOrder;
        }

        public void setRhythmOrder(String rhythmOrder) {
            this.rhythmOrder = rhythmOrder;
        }

        public Integer getRhythmType() {
            return rhythmType;
        }

        public void setRhythmType(Integer rhythmType) {
            this.rhythmType = rhythmType;
        }

        public List<RhythmModelDirectionBean> getRhythmModelDirection() {
            return rhythmModelDirection;
        }

        public void setRhythmModelDirection(List<RhythmModelDirectionBean> rhythmModelDirection) {
            this.rhythmModelDirection = rhythmModelDirection;
        }

        /**
         * Uses the same keys as RhythmBean but has no nested list, so the structure is only two
         * levels deep.
         */
        public static class RhythmModelDirectionBean {
            @SerializedName("rhythmId")
            private Integer rhythmId;
            @SerializedName("rhythmName")
            private String rhythmName;
            @SerializedName("rhythmOrder")
            private String rhythmOrder;
            @SerializedName("rhythmType")
            private Integer rhythmType;

            public Integer getRhythmId() {
                return rhythmId;
            }

            public void setRhythmId(Integer rhythmId) {
                this.rhythmId = rhythmId;
            }

            public String getRhythmName() {
                return rhythmName;
            }

            public void setRhythmName(String rhythmName) {
                this.rhythmName = rhythmName;
            }

            public String getRhythmOrder() {
                return rhythmOrder;
            }

            public void setRhythmOrder(String rhythmOrder) {
                this.rhythmOrder = rhythmOrder;
            }

            public Integer getRhythmType() {
                return rhythmType;
            }

            public void setRhythmType(Integer rhythmType) {
                this.rhythmType = rhythmType;
            }
        }
    }


    public static class DataBean {
        /**
         * Each list is null, not empty, when its key is missing from the reply, so callers that
         * iterate it must guard against null.
         */
        @SerializedName("phoneList")
        private List<RhythmBean> phoneList;
        @SerializedName("deviceList")
        private List<RhythmBean> deviceList;
        @SerializedName("musicList")
        private List<RhythmBean> musicList;

        public List<RhythmBean> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<RhythmBean> phoneList) {
            this.phoneList = phoneList;
        }

        public List<RhythmBean> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<RhythmBean> deviceList) {
            this.deviceList = deviceList;
        }

        public List<RhythmBean> getMusicList() {
            return musicList;
        }

        public void setMusicList(List<RhythmBean> musicList) {
            this.musicList = musicList;
        }
    }
}
