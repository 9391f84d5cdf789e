// Stand-in for the payment gateway's checksum kit: the response message that TPSLUtil checks.
package com;

public class CheckSumResponseBean {
    private String strMSG;
    private String strPropertyPath;

    public String getStrMSG() { return strMSG; }
    public void setStrMSG(String strMSG) { this.strMSG = strMSG; }
    public String getStrPropertyPath() { return strPropertyPath; }
    public void setStrPropertyPath(String strPropertyPath) { this.strPropertyPath = strPropertyPath; }
}
