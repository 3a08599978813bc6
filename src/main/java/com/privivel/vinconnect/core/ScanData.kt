/*
 * Holds the text read from one scanned document as mutable strings plus two flags, all defaulting
 * to empty or false. clear() puts every field back to those defaults so one instance can be reused
 * between scans, and logData() writes each field to debug output.
 */
package com.privivel.vinconnect.core

import timber.log.Timber

data class ScanData(
    var docId: String = "",
    var cleanDocId: String = "",
    var fullName: String = "",
    var address: String = "",
    var cleanAddress: String = "",
    var dob: String = "",
    var expiration: String = "",
    var didIgnoreZipZeros: Boolean = false,
    var didIgnoreDash: Boolean = false
) {

    fun clear() {
        address = ""
        cleanDocId = ""
        docId = ""
        fullName = ""
        cleanAddress = ""
        dob = ""
        expiration = ""
        didIgnoreZipZeros = false
        didIgnoreDash = false
    }

    /**
     * Counts as empty only when docId, dob and address are all blank, so a scan that has only a
     * name or an expiration still reads as empty.
     */
    fun isEmpty(): Boolean {
        // Check for just the important ones
        return (docId.isEmpty() && dob.isEmpty() && address.isEmpty())
    }

    fun logData(side: String) {
        // Each line checks treeCount so no message is formatted while no Timber tree is planted.
        if (Timber.treeCount != 0) {Timber.d("(DLScan) Side       $side")}
        if (Timber.treeCount != 0) {Timber.d("(DLScan) Doc Num    $docId")}
        if (Timber.treeCount != 0) {Timber.d("(DLScan) Doc Clean  $cleanDocId")}
        if (Timber.treeCount != 0) {Timber.d("(DLScan) Name       $fullName")}
        if (Timber.treeCount != 0) {Timber.d("(DLScan) Address    $address")}
        if (Timber.treeCount != 0) {Timber.d("(DLScan) Clean      $cleanAddress")}
        if (Timber.treeCount != 0) {Timber.d("(DLScan) DOB        $dob")}
        if (Timber.treeCount != 0) {Timber.d("(DLScan) Expire     $expiration")}
        if (Timber.treeCount != 0) {Timber.d("(DLScan) Skip 0 Zip $didIgnoreZipZeros")}
        if (Timber.treeCount != 0) {Timber.d("(DLScan) Skip - Id  $didIgnoreDash")}
    }
}
