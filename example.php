<?php
require_once("http://127.0.0.1:8087/JavaBridge/java/Java.inc");

$props = __DIR__ . "/stubs/merchant.properties";
$dex = new Java("evnedex.EvneDex");

echo $dex->processRequest("TXN1001", "MKT1", "ACC42", "150.00", "BANK7", $props), "\n";

$fields = "BILLER|CUST1|REF5001|BREF9|150.00|CST|BMID|TT|CRN|ITEM|ST|SID|SPW|2026-12-17|0300|ST|A1|A2|A3|A4|A5|A6|A7|NA|NA";
$tagged = $dex->checkSum($fields, $props);
echo $tagged, "\n";

$sum = str_replace(array("<RESULT>", "</RESULT>"), "", $tagged);
echo $dex->processResponse($fields . "|" . $sum, $props), "\n";
