// Stand-in for the payment gateway's checksum kit: the request fields that TPSLUtil reads.
package com;

public class CheckSumRequestBean {
    private String strMerchantTranId;
    private String strMarketCode;
    private String strAccountNo;
    private String strAmt;
    private String strBankCode;
    private String strPropertyPath;

    public String getStrMerchantTranId() { return strMerchantTranId; }
    public void setStrMerchantTranId(String strMerchantTranId) { this.strMerchantTranId = strMerchantTranId; }
    public String getStrMarketCode() { return strMarketCode; }
    public void setStrMarketCode(String strMarketCode) { this.strMarketCode = strMarketCode; }
    public String getStrAccountNo() { return strAccountNo; }
    public void setStrAccountNo(String strAccountNo) { this.strAccountNo = strAccountNo; }
    public String getStrAmt() { return strAmt; }
    public void setStrAmt(String strAmt) { this.strAmt = strAmt; }
    public String getStrBankCode() { return strBankCode; }
    public void setStrBankCode(String strBankCode) { this.strBankCode = strBankCode; }
    public String getStrPropertyPath() { return strPropertyPath; }
    public void setStrPropertyPath(String strPropertyPath) { this.strPropertyPath = strPropertyPath; }
}
