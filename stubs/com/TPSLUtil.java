// Stand-in for the payment gateway's checksum kit: builds request messages and checks responses.
package com;

import java.io.IOException;

public class TPSLUtil {

    public String transactionRequestMessage(CheckSumRequestBean objBean) throws IOException {
        String strPropertyPath = objBean.getStrPropertyPath();
        String strMessage = CheckSumCalculator.loadProperties(strPropertyPath).getProperty("BillerId") + "|"
                + objBean.getStrMerchantTranId() + "|" + objBean.getStrAccountNo() + "|" + objBean.getStrAmt() + "|"
                + objBean.getStrBankCode() + "|" + objBean.getStrMarketCode();
        return strMessage + "|" + new CheckSumCalculator().calculateCheckSum(strMessage, strPropertyPath);
    }

    public String transactionResponseMessage(CheckSumResponseBean objBean) throws IOException {
        String strMessage = objBean.getStrMSG();
        int iLast = strMessage.lastIndexOf('|');
        if (iLast < 0)
            return "";
        return new CheckSumCalculator().calculateCheckSum(strMessage.substring(0, iLast), objBean.getStrPropertyPath());
    }
}
