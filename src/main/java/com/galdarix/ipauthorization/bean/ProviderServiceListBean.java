/*
 * Models one page of a provider's services. PageBean carries the total page count, and each
 * DataBean carries a service's id, name, type name, thumbnail, volume and a list of quotes. Each
 * quote exposes only a float price, so a service with three quotes yields three prices for the
 * caller to present.
 */
package com.galdarix.ipauthorization.bean;

import java.util.List;

/**
 * 服务商的服务列表
 */
public class ProviderServiceListBean extends BaseBean {

    private PageBean page;
    private List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 分页信息
     */
    public static class PageBean {

        private int totalPage;//总页数

        public int getTotalPage() {
            return totalPage;
        }
    }

    public static class DataBean {

        private String id;
        private String serviceName;//服务名称
        private String serviceTypeName;//服务类型
        private String thumbnail;
        private int volume;//成交量
        private List<ServiceCopyrightTypesBean> serviceCopyrightTypes;//报价

        public String getId() {
            return id;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getVolume() {
            return volume;
        }

        public List<ServiceCopyrightTypesBean> getServiceCopyrightTypes() {
            return serviceCopyrightTypes;
        }

        public static class ServiceCopyrightTypesBean {

            /**
             * A float, so a price such as 0.1 is held only approximately; any rounding or
             * formatting for display happens outside this class.
             */
            private float price;

            public float getPrice() {
                return price;
            }
        }
    }
}
