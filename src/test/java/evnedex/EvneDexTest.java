/*
 * Exercises EvneDex against the stub checksum kit. A one-time setup writes a properties file whose
 * path every test passes to EvneDex. The result helper requires the <RESULT> tag and strips it, so
 * tests compare bare values and can feed one call's checksum into another.
 */
package evnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class EvneDexTest {
    static String strPropPath;
    final EvneDex objDex = new EvneDex();

    @BeforeClass
    public static void writeProperties() throws Exception {
        File objFile = Files.createTempDirectory("evnedex").resolve("merchant.properties").toFile();
        // BillerId becomes the first request field and CheckSumKey enters every checksum, which is
        // why B1 heads the expected request below.
        Files.writeString(objFile.toPath(), "BillerId=B1\nCheckSumKey=k1\n");
        strPropPath = objFile.getPath();
    }

    static String result(String strTagged) {
        assertTrue(strTagged, strTagged.startsWith("<RESULT>"));
        return strTagged.replace("<RESULT>", "").replace("</RESULT>", "");
    }

    @Test
    public void bridgeAcceptsConnections() throws Exception {
        new Socket("127.0.0.1", Integer.parseInt(EvneDex.JAVABRIDGE_PORT)).close();
    }

    @Test
    public void requestHoldsFieldsAndTheirCheckSum() {
        String strMsg = result(objDex.processRequest("T1", "M1", "A1", "10.00", "BK", strPropPath));
        // The checksum follows the last pipe, and everything before it is the field list.
        int iLast = strMsg.lastIndexOf('|');
        assertEquals("B1|T1|A1|10.00|BK|M1", strMsg.substring(0, iLast));
        assertEquals(result(objDex.checkSum(strMsg.substring(0, iLast), strPropPath)), strMsg.substring(iLast + 1));
    }

    @Test
    public void responseSucceedsOnlyWithItsCheckSum() {
        String strFields = "B1|C1|REF9|BR1|10.00" + "|x".repeat(20);
        String strSum = result(objDex.checkSum(strFields, strPropPath));
        assertEquals("<RESULT>TRANSACTION Succesful - REF9</RESULT>",
                objDex.processResponse(strFields + "|" + strSum, strPropPath));
        // Changing the amount while keeping the old checksum must fail the response.
        assertEquals("<RESULT>TRANSACTION Failed</RESULT>",
                objDex.processResponse(strFields.replace("10.00", "99.00") + "|" + strSum, strPropPath));
        // Turns the first |x into |, leaving an empty field, which must still succeed once it gets
        // a fresh checksum.
        String strEmptyField = strFields.replaceFirst("\\|x", "|");
        assertEquals("<RESULT>TRANSACTION Succesful - REF9</RESULT>", objDex.processResponse(
                strEmptyField + "|" + result(objDex.checkSum(strEmptyField, strPropPath)), strPropPath));
    }

    @Test
    public void missingPropertyFileGivesException() {
        // A bad path must come back as a string tagged <EXCEPTION>, not as a thrown exception.
        assertTrue(objDex.checkSum("a|b", "/no/such/file.properties").startsWith("<EXCEPTION>"));
    }
}
