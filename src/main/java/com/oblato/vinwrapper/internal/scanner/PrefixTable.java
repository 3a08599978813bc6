package com.oblato.vinwrapper.internal.scanner;

/**
 * Classes that implement a PrefixTable store associations from
 * a file prefix to an EntityTag Header value in one column and the contents
 * of the file in a second column.
 */
public interface PrefixTable
{
    /**
     * @param prefix the file prefix to lookup the EntityTag value for
     * @return HTTP EntityTag header value, null if one does not exist
     */
    String getEntityTag(String prefix);

    /**
     * @param prefix the file prefix to store the EntityTag value for
     * @param etag the value of the HTTP EntityTag response header.
     */
    void setEntityTag(String prefix, String etag);

    /**
     * @param prefix the file prefix to lookup the contents of
     * @return the contents of the file associated to the prefix, null if the
     * prefix-contents association did not previously exist
     */
    String getPrefixTable(String prefix);

    /**
     * @param prefix the file prefix to store the contents for
     * @param contents the contents to associate to the prefix
     */
    void setPrefixTable(String prefix, String contents);

    /**
     * Should remove all entries associated with prefixes
     */
    void clear();
}
