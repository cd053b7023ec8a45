/*
 * Plain holder for a company's name, mobile, email, address and logo, read and written through
 * get/set pairs. It is package-private, so only code in orderResponse, such as OrderData, can name
 * it directly.
 */
package com.peldevia.cashboi.model.orderResponse;

class Company {
    private String companyName;
    private String mobile;
    private String email;
    private String comAddress;
    private String logo;

    /**
     * These accessors keep the field's lowercase c, as getcomAddress and setcomAddress.
     */
    public String getcomAddress() {
        return comAddress;
    }

    public void setcomAddress(String value) {
        this.comAddress = value;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String value) {
        this.companyName = value;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String value) {
        this.mobile = value;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String value) {
        this.logo = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }
}
