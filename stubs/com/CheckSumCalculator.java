// Stand-in for the payment gateway's checksum kit: CRC32 of the message and the merchant's CheckSumKey.
package com;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.zip.CRC32;

public class CheckSumCalculator {

    static Properties loadProperties(String strPropertyPath) throws IOException {
        Properties objProperties = new Properties();
        try (FileInputStream objIn = new FileInputStream(strPropertyPath)) {
            objProperties.load(objIn);
        }
        return objProperties;
    }

    public String calculateCheckSum(String strMessage, String strPropertyPath) throws IOException {
        String strKey = loadProperties(strPropertyPath).getProperty("CheckSumKey");
        if (strKey == null)
            throw new IOException("CheckSumKey missing in " + strPropertyPath);
        CRC32 objCrc = new CRC32();
        objCrc.update((strMessage + "|" + strKey).getBytes(StandardCharsets.UTF_8));
        return String.valueOf(objCrc.getValue());
    }
}
