/*
 * Exposes three string-in, string-out operations through a Java bridge listening on a fixed port,
 * each wrapping its outcome in RESULT or EXCEPTION tags. main only keeps the process alive until
 * the bridge runner stops. processRequest copies its arguments into a request bean and returns
 * what TPSLUtil builds from it. processResponse splits a pipe-delimited reply into fields and
 * compares its last field with a checksum TPSLUtil computes over the whole reply. checkSum hands a
 * raw message straight to CheckSumCalculator.
 */
package evnedex;

import com.CheckSumCalculator;
import com.CheckSumRequestBean;
import com.CheckSumResponseBean;
import com.TPSLUtil;

import java.util.StringTokenizer;

import io.soluble.pjb.bridge.JavaBridgeRunner;

public class EvneDex {
    public static final String JAVABRIDGE_PORT = "8087";
    /**
     * Created during class initialisation, so the bridge is obtained before main runs and is
     * shared by every instance.
     */
    static final JavaBridgeRunner runner = JavaBridgeRunner.getInstance(JAVABRIDGE_PORT);

    public static void main(String[] args) throws Exception {

        // Blocks until the bridge runner finishes; System.exit then ends the JVM even if other
        // non-daemon threads are still alive.
        runner.waitFor();
        System.exit(0);
    }

    public String processRequest(String strTranID, String strMarketCode, String strAcctNo, String strTxnAmount,
            String strBankCode, String strPropPath) {
        String strMsg = "";
        try {

            /* set request parameters into the requestBean */
            CheckSumRequestBean objTranDetails = new CheckSumRequestBean();
            objTranDetails.setStrMerchantTranId(strTranID);
            objTranDetails.setStrMarketCode(strMarketCode);
            objTranDetails.setStrAccountNo(strAcctNo);
            objTranDetails.setStrAmt(strTxnAmount);
            objTranDetails.setStrBankCode(strBankCode);
            objTranDetails.setStrPropertyPath(strPropPath);

            TPSLUtil util = new TPSLUtil();
            // The opening tag is appended before the call that may throw, which is why the catch
            // block resets the string instead of appending to it.
            strMsg += "<RESULT>";
            strMsg += util.transactionRequestMessage(objTranDetails);
            strMsg += "</RESULT>";
        }
        catch (Exception e) {
            // Discards any partial RESULT text. A null exception message concatenates as the text
            // null, giving EXCEPTION tags around null.
            strMsg = "";
            strMsg += "<EXCEPTION>";
            strMsg += e.getMessage();
            strMsg += "</EXCEPTION>";
        }

        return (strMsg);
    }

    public String processResponse(String strResponseMsg, String propertyFilePath) {
        String strBillerId = "";
        String strCustomerID = "";
        String strTransactionRefNo = "";
        String strBankRefNo = "";
        String strTxnAmount = "";
        String strCSTBANKID = "";
        String strBankMerchantId = "";
        String strTxnType = "";
        String strMerCRN = "";
        String strItemCode = "";
        String strSecurityType = "";
        String strSecurityId = "";
        String strSecurityPassword = "";
        String strTranDate = "";
        String strAuthStatus = "";
        String strSettlementType = "";
        String strAddInfo1 = "";
        String strAddInfo2 = "";
        String strAddInfo3 = "";
        String strAddInfo4 = "";
        String strAddInfo5 = "";
        String strAddInfo6 = "";
        String strAddInfo7 = "";
        String strErrorStatus = "";
        String strErrorDescription = "";
        String strCheckSum = "";

        String r_checkValue = "";

        // A null reply becomes empty, and trimming stops surrounding whitespace or a trailing
        // newline from becoming part of the first or last field.
        strResponseMsg = strResponseMsg == null ? "" : strResponseMsg.trim();
        try {

            /* split keeps empty fields, which StringTokenizer would skip */
            String[] arrFields = strResponseMsg.split("\\|", -1);
            // The anonymous subclass overrides these three methods to walk arrFields, so its own
            // delimiter parsing is never used. With limit -1, a reply such as a||b yields three
            // fields, the middle one empty.
            StringTokenizer token = new StringTokenizer(strResponseMsg, "|") {
                int iNext = 0;
                public boolean hasMoreTokens() { return iNext < arrFields.length; }
                public String nextToken() { return arrFields[iNext++]; }
                public int countTokens() { return arrFields.length - iNext; }
            };
            // The body runs only when exactly 26 fields are present and consumes all of them, so
            // it runs at most once. With 25 or 27 fields every variable stays empty, so the
            // received checksum is empty and the reply is reported as failed unless the computed
            // checksum is also empty.
            while (token.hasMoreTokens() && token.countTokens() == 26) {
                strBillerId = token.nextToken();
                strCustomerID = token.nextToken();
                strTransactionRefNo = token.nextToken();
                strBankRefNo = token.nextToken();
                strTxnAmount = token.nextToken();
                strCSTBANKID = token.nextToken();
                strBankMerchantId = token.nextToken();
                strTxnType = token.nextToken();
                strMerCRN = token.nextToken();
                strItemCode = token.nextToken();
                strSecurityType = token.nextToken();
                strSecurityId = token.nextToken();
                strSecurityPassword = token.nextToken();
                strTranDate = token.nextToken();
                strAuthStatus = token.nextToken();
                strSettlementType = token.nextToken();
                strAddInfo1 = token.nextToken();
                strAddInfo2 = token.nextToken();
                strAddInfo3 = token.nextToken();
                strAddInfo4 = token.nextToken();
                strAddInfo5 = token.nextToken();
                strAddInfo6 = token.nextToken();
                strAddInfo7 = token.nextToken();
                strErrorStatus = token.nextToken();
                strErrorDescription = token.nextToken();
                // The 26th field is the received checksum.
                strCheckSum = token.nextToken();
            }

            CheckSumResponseBean objResTranDetails = new CheckSumResponseBean();
            // The whole trimmed reply, checksum field included, is passed on; the returned value
            // is compared with the received checksum below.
            objResTranDetails.setStrMSG(strResponseMsg);
            objResTranDetails.setStrPropertyPath(propertyFilePath);

            TPSLUtil util = new TPSLUtil();
            String strCheckSumValue = util.transactionResponseMessage(objResTranDetails);

            // An empty computed checksum is treated as failure whatever the reply contains.
            if (!strCheckSumValue.equals("")) {
                if (!strCheckSum.equals(strCheckSumValue))
                    r_checkValue = "<RESULT>TRANSACTION Failed</RESULT>";
                else {
                    // On a match the third field, the transaction reference number, is echoed
                    // back.
                    r_checkValue = "<RESULT>TRANSACTION Succesful - " + strTransactionRefNo + "</RESULT>";
                }
            } else
                r_checkValue = "<RESULT>TRANSACTION Failed</RESULT>";

        }
        catch (Exception e) {
            // Any exception replaces the result, including one thrown by the checksum call.
            r_checkValue = "<EXCEPTION>" + e.getMessage() + "</EXCEPTION>";
        }

        return r_checkValue;
    }

    public String checkSum(String strMessage, String strPropertyPath) {
        String s_checkValue = "";
        try {
            CheckSumCalculator checkSumObj = new CheckSumCalculator();
            s_checkValue += "<RESULT>";
            // Same tagging pattern as processRequest: the opening tag is discarded below if the
            // calculation throws.
            s_checkValue += checkSumObj.calculateCheckSum(strMessage, strPropertyPath);
            s_checkValue += "</RESULT>";
        } catch (Exception e) {
            s_checkValue = "";
            s_checkValue += "<EXCEPTION>";
            s_checkValue += e.getMessage();
            s_checkValue += "</EXCEPTION>";
        }

        return s_checkValue;
    }
}
