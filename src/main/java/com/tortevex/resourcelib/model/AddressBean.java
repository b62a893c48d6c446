/*
 * Serializable data classes for a three-level tree of names, province to city to area, wrapped in
 * ProvinceItemsBean, plus a separate Address record of a single choice. Fields have no defaults,
 * so every list and name is null until set. The field names begin with a capital letter and are
 * used as they stand by the getters and setters.
 */
package com.tortevex.resourcelib.model;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable {

    /**
     * The tree root, null until set.
     */
    private ProvinceItemsBean ProvinceItems;

    public ProvinceItemsBean getProvinceItems() {
        return ProvinceItems;
    }

    public void setProvinceItems(ProvinceItemsBean ProvinceItems) {
        this.ProvinceItems = ProvinceItems;
    }

    /**
     * This level only holds the province list.
     */
    public static class ProvinceItemsBean implements Serializable {
        private List<ProvinceBean> Province;

        public List<ProvinceBean> getProvince() {
            return Province;
        }

        public void setProvince(List<ProvinceBean> Province) {
            this.Province = Province;
        }

        public static class ProvinceBean implements Serializable {

            /**
             * Each province has a name and its cities.
             */
            private String Name;
            private List<CityBean> City;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public List<CityBean> getCity() {
                return City;
            }

            public void setCity(List<CityBean> City) {
                this.City = City;
            }

            /**
             * This repeats the same name-plus-children pattern one level down.
             */
            public static class CityBean implements Serializable {

                private String Name;
                private List<AreaBean> Area;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public List<AreaBean> getArea() {
                    return Area;
                }

                public void setArea(List<AreaBean> Area) {
                    this.Area = Area;
                }

                /**
                 * The leaf level holds only a name, with no further list.
                 */
                public static class AreaBean implements Serializable {

                    private String Name;

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }
                }
            }
        }
    }

    /**
     * This record of one selection is not linked to the tree above. It stores the chosen text, a
     * type string, the chosen index and two flags.
     */
    public static class Address implements Serializable {
        /**
         * 地址
         */
        private String addressName;
        private String type;
        /**
         * 选择了第几个
         */
        private int position;
        /**
         * 是否改变
         */
        private boolean isChange;
        /**
         * Boolean getters use the is-prefix, so the setters are named setArea and setChange
         * instead of matching the field names.
         */
        private boolean isArea;

        public boolean isArea() {
            return isArea;
        }

        public void setArea(boolean area) {
            isArea = area;
        }

        public boolean isChange() {
            return isChange;
        }

        public void setChange(boolean change) {
            isChange = change;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }
    }
}
