/*
 * Describes one endpoint request and the JSON shape of its payload. getApi supplies the route and
 * getBodyType makes the library send the body as JSON, while the nested static beans are plain
 * Gson targets. Gson fills each bean by matching every @SerializedName key to a field, so DataBean
 * holds top-level strings plus lists whose elements become ModelListQoListBean, the three
 * rhythm-list beans and DiyListQoListBean, each with its own children. No bean validates or copies
 * anything: getters return exactly what parsing or a setter stored.
 */
package com.project.huancaiapp.https;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

/**
 * Implements both library interfaces so one object tells the request builder where to send the
 * call and how to encode it; the beans are static nested classes, so they are created without any
 * ModelApi instance.
 */
public class ModelApi implements IRequestApi, IRequestType {

    /**
     * Relative route that the library joins to its configured base address; nothing here checks
     * it, so it must match the server route exactly, case included.
     */
    @Override
    public String getApi() {
        return "model/multi/app/getAppModel";
    }

    /**
     * JSON makes the request body go out as a JSON document rather than form fields, so the server
     * route has to accept that content type.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Root object of the parsed payload. Every field is a reference type, so each is null whenever
     * its key is missing or explicitly null in the JSON; callers must null-check before use.
     */
    public static class DataBean {
        /**
         * Each annotation pins a field to its JSON key, so a Java field can be renamed freely but
         * the annotation string must keep matching the server's key exactly.
         */
        @SerializedName("privacyPolicy")
        private String privacyPolicy;
        @SerializedName("userAgreement")
        private String userAgreement;
        /**
         * Kept as text, so comparing versions with String.compareTo is lexical: "1.10" sorts
         * before "1.9"; split and compare numerically if version order matters.
         */
        @SerializedName("versionNumber")
        private String versionNumber;
        /**
         * Boxed Integer, so an absent key stays null rather than 0; unboxing it into an int
         * without a null check throws NullPointerException.
         */
        @SerializedName("modelState")
        private Integer modelState;
        /**
         * Each element is built as the declared element type; if the JSON value under this key is
         * not an array or null, the parse throws and no DataBean is produced at all.
         */
        @SerializedName("modelListQoList")
        private List<ModelListQoListBean> modelListQoList;
        /**
         * phoneList, deviceList and musicList use three separate bean classes with the same shape,
         * so an element of one list cannot be passed where another list's type is expected.
         */
        @SerializedName("phoneList")
        private List<PhoneListBean> phoneList;
        @SerializedName("deviceList")
        private List<DeviceListBean> deviceList;
        @SerializedName("musicList")
        private List<MusicListBean> musicList;
        @SerializedName("diyListQoList")
        private List<DiyListQoListBean> diyListQoList;

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        /**
         * Gson writes fields directly through reflection without calling setters, so any logic
         * added to a setter will not run during parsing, only on explicit calls.
         */
        public void setPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public String getUserAgreement() {
            return userAgreement;
        }

        public void setUserAgreement(String userAgreement) {
            this.userAgreement = userAgreement;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

        public Integer getModelState() {
            return modelState;
        }

        public void setModelState(Integer modelState) {
            this.modelState = modelState;
        }

        /**
         * Returns the same List instance Gson built or the setter stored, not a copy, so adding or
         * removing elements changes the list for every holder of the reference.
         */
        public List<ModelListQoListBean> getModelListQoList() {
            return modelListQoList;
        }

        /**
         * Stores the caller's list by reference; null is accepted and later makes the getter
         * return null.
         */
        public void setModelListQoList(List<ModelListQoListBean> modelListQoList) {
            this.modelListQoList = modelListQoList;
        }

        public List<PhoneListBean> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<PhoneListBean> phoneList) {
            this.phoneList = phoneList;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }

        public List<MusicListBean> getMusicList() {
            return musicList;
        }

        public void setMusicList(List<MusicListBean> musicList) {
            this.musicList = musicList;
        }

        public List<DiyListQoListBean> getDiyListQoList() {
            return diyListQoList;
        }

        public void setDiyListQoList(List<DiyListQoListBean> diyListQoList) {
            this.diyListQoList = diyListQoList;
        }

        /**
         * One entry of modelListQoList: an id, a name, a time string and the models nested under
         * it. modelClassTime stays raw text; no date parsing happens here, so any format the
         * server sends is accepted unchanged.
         */
        public static class ModelListQoListBean {
            @SerializedName("modelClassId")
            private Integer modelClassId;
            @SerializedName("modelClassName")
            private String modelClassName;
            @SerializedName("modelClassTime")
            private String modelClassTime;
            /**
             * An empty JSON array yields an empty list while a missing key yields null, so code
             * iterating modelQos has to handle both cases.
             */
            @SerializedName("modelQos")
            private List<ModelQosBean> modelQos;

            public Integer getModelClassId() {
                return modelClassId;
            }

            public void setModelClassId(Integer modelClassId) {
                this.modelClassId = modelClassId;
            }

            public String getModelClassName() {
                return modelClassName;
            }

            public void setModelClassName(String modelClassName) {
                this.modelClassName = modelClassName;
            }

            public String getModelClassTime() {
                return modelClassTime;
            }

            public void setModelClassTime(String modelClassTime) {
                this.modelClassTime = modelClassTime;
            }

            public List<ModelQosBean> getModelQos() {
                return modelQos;
            }

            public void setModelQos(List<ModelQosBean> modelQos) {
                this.modelQos = modelQos;
            }

            /**
             * One entry inside a category. It mixes boxed and primitive numeric fields, so those
             * fields behave differently when their keys are absent.
             */
            public static class ModelQosBean {
                @SerializedName("modelId")
                private Integer modelId;
                @SerializedName("modelName")
                private String modelName;
                @SerializedName("modelIcon")
                private String modelIcon;
                /**
                 * Primitive int, unlike the other numeric fields here: a missing key leaves 0
                 * instead of null, so a real 0 cannot be told apart from a value that was never
                 * sent.
                 */
                @SerializedName("modelGif")
                private int modelGif;
                /**
                 * Order values are strings, so sorting them as strings is lexical: "10" comes
                 * before "9"; convert to numbers first if numeric order is wanted.
                 */
                @SerializedName("modelOrder")
                private String modelOrder;

                public int getModelGif() {
                    return modelGif;
                }

                public void setModelGif(int modelGif) {
                    this.modelGif = modelGif;
                }

                public Integer getModelId() {
                    return modelId;
                }

                public void setModelId(Integer modelId) {
                    this.modelId = modelId;
                }

                public String getModelName() {
                    return modelName;
                }

                public void setModelName(String modelName) {
                    this.modelName = modelName;
                }

                public String getModelIcon() {
                    return modelIcon;
                }

                public void setModelIcon(String modelIcon) {
                    this.modelIcon = modelIcon;
                }

                public String getModelOrder() {
                    return modelOrder;
                }

                public void setModelOrder(String modelOrder) {
                    this.modelOrder = modelOrder;
                }
            }
        }

        /**
         * One entry of phoneList: four scalar rhythm fields plus a child list of entries that
         * carry the same four fields.
         */
        public static class PhoneListBean {

            @SerializedName("rhythmId")
            private Integer rhythmId;
            @SerializedName("rhythmName")
            private String rhythmName;
            @SerializedName("rhythmOrder")
            private String rhythmOrder;
            @SerializedName("rhythmType")
            private Integer rhythmType;
            /**
             * The Java name differs from the JSON key: Gson reads the "rhythmModelQos" array into
             * this field, so searching the payload for the field name finds nothing; renaming the
             * field is harmless while the annotation stays.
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

            /**
             * Returns null when the payload had no "rhythmModelQos" key and an empty list when
             * that key held an empty array.
             */
            public List<RhythmModelDirectionBean> getRhythmModelDirection() {
                return rhythmModelDirection;
            }

            public void setRhythmModelDirection(List<RhythmModelDirectionBean> rhythmModelDirection) {
                this.rhythmModelDirection = rhythmModelDirection;
            }

            /**
             * Child type scoped to PhoneListBean; it repeats the four scalar fields but has no
             * list of its own, so nesting stops at one level.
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

        /**
         * Same layout and key mapping as PhoneListBean but a distinct class, so a change in the
         * server's shape has to be applied to each rhythm bean separately.
         */
        public static class MusicListBean {

            @SerializedName("rhythmId")
            private Integer rhythmId;
            @SerializedName("rhythmName")
            private String rhythmName;
            @SerializedName("rhythmOrder")
            private String rhythmOrder;
            @SerializedName("rhythmType")
            private Integer rhythmType;
            /**
             * Also filled from the "rhythmModelQos" key, not from a key named after the field.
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
             * Its own child type: MusicListBean.RhythmModelDirectionBean and
             * PhoneListBean.RhythmModelDirectionBean are unrelated types despite identical fields,
             * so converting between them means copying field by field.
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

        /**
         * Third bean with the rhythm layout, filled from deviceList; the same four scalar fields
         * and the same renamed child list apply.
         */
        public static class DeviceListBean {

            @SerializedName("rhythmId")
            private Integer rhythmId;
            @SerializedName("rhythmName")
            private String rhythmName;
            @SerializedName("rhythmOrder")
            private String rhythmOrder;
            @SerializedName("rhythmType")
            private Integer rhythmType;
            /**
             * Mapped from "rhythmModelQos", like the child lists of the other two rhythm beans.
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
             * Child type scoped to DeviceListBean; it is not interchangeable with the identically
             * shaped children of PhoneListBean or MusicListBean.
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

        /**
         * One entry of diyListQoList: an id and text fields, two boxed numbers and a single nested
         * object of four direction strings.
         */
        public static class DiyListQoListBean {
            @SerializedName("diyId")
            private Integer diyId;
            @SerializedName("diyName")
            private String diyName;
            @SerializedName("diyIcon")
            private String diyIcon;
            @SerializedName("diyOrder")
            private String diyOrder;
            /**
             * diyNumber and diyNumberMin are both boxed, so either may be null, and nothing here
             * relates one to the other; any range check has to be done by the caller.
             */
            @SerializedName("diyNumber")
            private Integer diyNumber;
            @SerializedName("diyNumberMin")
            private Integer diyNumberMin;
            /**
             * A single object rather than a list: the JSON value under "diyDirectionMap" must be
             * an object or null, otherwise the whole parse throws.
             */
            @SerializedName("diyDirectionMap")
            private DiyDirectionMapBean diyDirectionMap;

            public Integer getDiyId() {
                return diyId;
            }

            public void setDiyId(Integer diyId) {
                this.diyId = diyId;
            }

            public String getDiyName() {
                return diyName;
            }

            public void setDiyName(String diyName) {
                this.diyName = diyName;
            }

            public String getDiyIcon() {
                return diyIcon;
            }

            public void setDiyIcon(String diyIcon) {
                this.diyIcon = diyIcon;
            }

            public String getDiyOrder() {
                return diyOrder;
            }

            public void setDiyOrder(String diyOrder) {
                this.diyOrder = diyOrder;
            }

            public Integer getDiyNumber() {
                return diyNumber;
            }

            public void setDiyNumber(Integer diyNumber) {
                this.diyNumber = diyNumber;
            }

            public Integer getDiyNumberMin() {
                return diyNumberMin;
            }

            public void setDiyNumberMin(Integer diyNumberMin) {
                this.diyNumberMin = diyNumberMin;
            }

            /**
             * Returns the nested object itself, so changes made through it are visible in this
             * bean.
             */
            public DiyDirectionMapBean getDiyDirectionMap() {
                return diyDirectionMap;
            }

            public void setDiyDirectionMap(DiyDirectionMapBean diyDirectionMap) {
                this.diyDirectionMap = diyDirectionMap;
            }

            /**
             * Four string fields read from the nested object; any key absent from it leaves its
             * field null.
             */
            public static class DiyDirectionMapBean {
                @SerializedName("diyIntrovert")
                private String diyIntrovert;
                @SerializedName("diyExtroversion")
                private String diyExtroversion;
                @SerializedName("diyReverse")
                private String diyReverse;
                @SerializedName("diyForward")
                private String diyForward;

                public String getDiyIntrovert() {
                    return diyIntrovert;
                }

                public void setDiyIntrovert(String diyIntrovert) {
                    this.diyIntrovert = diyIntrovert;
                }

                public String getDiyExtroversion() {
                    return diyExtroversion;
                }

                public void setDiyExtroversion(String diyExtroversion) {
                    this.diyExtroversion = diyExtroversion;
                }

                public String getDiyReverse() {
                    return diyReverse;
                }

                public void setDiyReverse(String diyReverse) {
                    this.diyReverse = diyReverse;
                }

                public String getDiyForward() {
                    return diyForward;
                }

                public void setDiyForward(String diyForward) {
                    this.diyForward = diyForward;
                }
            }
        }

        /**
         * Holds two text fields plus a language string. It is not the type of any DataBean field,
         * so Gson fills it only when it is named as the target type itself; DataBean reads its own
         * privacyPolicy and userAgreement keys independently.
         */
        public static class PrivacyPolicyBean {

            @SerializedName("privacyPolicy")
            private String privacyPolicy;
            @SerializedName("userAgreement")
            private String userAgreement;
            /**
             * Plain text; no locale parsing or validation happens here, so any value the server
             * sends is stored as is.
             */
            @SerializedName("language")
            private String language;

            public String getPrivacyPolicy() {
                return privacyPolicy;
            }

            public void setPrivacyPolicy(String privacyPolicy) {
                this.privacyPolicy = privacyPolicy;
            }

            public String getUserAgreement() {
                return userAgreement;
            }

            public void setUserAgreement(String userAgreement) {
                this.userAgreement = userAgreement;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }
        }


    }
}
