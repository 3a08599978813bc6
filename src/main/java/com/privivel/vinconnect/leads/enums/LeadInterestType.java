/*
 * Lists the four lead interest types; each one looks up its display label from a string resource
 * once, in the constructor, and toString returns it.
 */
package com.privivel.vinconnect.leads.enums;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.util.StringUtils;

/**
 * The label is read through StringUtils.s when each constant is built, so it uses whatever string
 * resource is current when the enum class first loads.
 */
public enum LeadInterestType
{
    PRIMARY(R.string.primary),
    INTEREST(R.string.interest),
    TRADE(R.string.trade),
    ALL(R.string.all);

    LeadInterestType(int strRes)
    {
        str = StringUtils.s(strRes);
    }

    @Override
    public String toString()
    {
        return str;
    }

    private String str;
}
