/*
 * Holds a nested tree of plain values: a top-level code and message plus one DataBean, which in
 * turn holds two bilingual text pairs, a version string, a state number and five lists of entry
 * types. The classes only store and return what they are given. They have no constructors, no
 * checks and no logic, so every object field and list starts as null and stays null until its
 * setter is called. Readers walk the tree from getData() downwards and must check each level for
 * null themselves. Lists are kept and returned as the same reference, so the tree shares state
 * with whoever built it.
 */
package com.th.common.bean;

import java.util.List;

public class AppModelBean {

    /**
     * Boxed Integer, so an unset code reads as null, and comparing it with an int literal unboxes
     * it and throws NullPointerException in that case.
     */
    private Integer code;
    private String message;
    /**
     * Stays null until setData is called, so a chain such as getData().getPhoneList() fails on an
     * object whose data was never filled in.
     */
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Container for everything under the top-level data slot. Two of its fields are single
     * objects, two are scalars and five are lists, and none of them gets a default value.
     */
    public static class DataBean {

        /**
         * The privacy policy and the user agreement share the PrivacyPolicyBean type, but they are
         * separate fields and may hold separate instances with different cn and en texts.
         */
        private PrivacyPolicyBean privacyPolicy;
        private PrivacyPolicyBean userAgreement;
        /**
         * The versionNumber and modelState pair has the same names and types as the two fields of
         * AppModelSQL. Nothing in these classes copies values between the two.
         */
        private String versionNumber;
        private Integer modelState;
        /**
         * A two-level structure: each element is a category that carries its own modelQos list of
         * entries.
         */
        private List<ModelListQoListBean> modelListQoList;
        /**
         * The phone, device and music lists have element types with identical fields, yet they are
         * three unrelated classes. A list of one kind cannot be assigned to another, and moving
         * data across means copying field by field.
         */
        private List<PhoneListBean> phoneList;
        private List<DeviceListBean> deviceList;
        private List<MusicListBean> musicList;
        /**
         * Unlike the rhythm lists, each element here holds a single DiyDirectionMapBean object
         * rather than a nested list.
         */
        private List<DiyListQoListBean> diyListQoList;

        public PrivacyPolicyBean getPrivacyPolicy() {
            return privacyPolicy;
        }

        public void setPrivacyPolicy(PrivacyPolicyBean privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public PrivacyPolicyBean getUserAgreement() {
            return userAgreement;
        }

        public void setUserAgreement(PrivacyPolicyBean userAgreement) {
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
         * Returns the stored list itself rather than a copy, so a caller that adds or removes
         * elements changes this DataBean as well.
         */
        public List<ModelListQoListBean> getModelListQoList() {
            return modelListQoList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up through the getter. Passing null clears the field.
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
         * One category: a numeric id, a display name, a time string and the list of entries that
         * belong to the category.
         */
        public static class ModelListQoListBean {

            private Integer modelClassId;
            private String modelClassName;
            /**
             * Kept as a raw String, and nothing here parses or checks its format.
             */
            private String modelClassTime;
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
             * One entry inside a category. Its order value is a string, and its gif value is the
             * only primitive field in this file.
             */
            public static class ModelQosBean {

                private Integer modelId;
                private String modelName;
                private String modelIcon;
                /**
                 * Stored as text, so sorting by String comparison goes character by character and
                 * puts "10" before "9". Numeric ordering needs parsing first.
                 */
                private String modelOrder;
                /**
                 * A primitive int, unlike the boxed Integer ids, so an entry whose gif value was
                 * never set reads as 0 rather than null.
                 */
                private int modelGif;

                /**
                 * Never returns null, so 0 cannot be told apart from a value that was never set.
                 */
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
         * One rhythm entry of the phone kind. It carries an id, name, order and type, plus a
         * nested list of direction entries with the same scalar fields.
         */
        public static class PhoneListBean {

            private Integer rhythmId;
            private String rhythmName;
            /**
             * String order, with the same lexical-ordering caveat as modelOrder: "10" sorts before
             * "2".
             */
            private String rhythmOrder;
            /**
             * Boxed, so rhythmType may be null, and auto-unboxing it into an int or a switch
             * throws NullPointerException.
             */
            private Integer rhythmType;
            /**
             * The nested element type repeats the four scalar fields but has no list of its own,
             * so nesting stops at this one level.
             */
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
             * Declared inside PhoneListBean. It is a different class from the equally named types
             * in DeviceListBean and MusicListBean, so imports and casts must use the qualified
             * name.
             */
            public static class RhythmModelDirectionBean {

                private Integer rhythmId;
                private String rhythmName;
                private String rhythmOrder;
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
         * Same field set and accessors as PhoneListBean, but there is no shared supertype, so code
         * written for one kind cannot take the other.
         */
        public static class DeviceListBean {

            private Integer rhythmId;
            private String rhythmName;
            private String rhythmOrder;
            private Integer rhythmType;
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
             * This is DeviceListBean's own nested type, and it is not interchangeable with
             * PhoneListBean.RhythmModelDirectionBean.
             */
            public static class RhythmModelDirectionBean {

                private Integer rhythmId;
                private String rhythmName;
                private String rhythmOrder;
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
         * A third copy of the rhythm entry shape, used for the music list. A change to one of the
         * three rhythm classes is not reflected in the other two.
         */
        public static class MusicListBean {

            private Integer rhythmId;
            private String rhythmName;
            private String rhythmOrder;
            private Integer rhythmType;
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
             * MusicListBean's own direction type, which is separate from the phone and device
             * versions even though all of its fields match.
             */
            public static class RhythmModelDirectionBean {

                private Integer rhythmId;
                private String rhythmName;
                private String rhythmOrder;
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
         * One custom entry with an id, a name, an icon string, an order string, a numeric count
         * field and one direction map.
         */
        public static class DiyListQoListBean {

            private Integer diyId;
            private String diyName;
            private String diyIcon;
            private String diyOrder;
            /**
             * A boxed Integer, so it may be null, and arithmetic on it throws NullPointerException
             * when unset.
             */
            private Integer diyNumber;
            /**
             * A single object rather than a list, and it is null until setDiyDirectionMap is
             * called.
             */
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

            public DiyDirectionMapBean getDiyDirectionMap() {
                return diyDirectionMap;
            }

            public void setDiyDirectionMap(DiyDirectionMapBean diyDirectionMap) {
                this.diyDirectionMap = diyDirectionMap;
            }

            /**
             * Four independent string slots. The getters are declared in a different order from
             * the fields, but each getter and setter pair reads and writes only its own field.
             */
            public static class DiyDirectionMapBean {

                private String diyIntrovert;
                private String diyForward;
                private String diyReverse;
                private String diyExtroversion;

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
         * A pair of texts keyed by language code, shared by both the privacy policy and the user
         * agreement fields of DataBean.
         */
        public static class PrivacyPolicyBean {
            private String cn;
            private String en;

            /**
             * No fallback is applied: if cn was never set, this returns null even when en holds a
             * value, and the same is true the other way round.
             */
            public String getCn() {
                return cn;
            }

            public void setCn(String cn) {
                this.cn = cn;
            }

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }
        }
    }
}
