package com.privivel.vinconnect.emails.presentation

import com.pellavan.ffvideopickersdk.FFVideoPickerSdk

internal class EmailComposeFragmentOptionsPickVideos(
    private val fragment: EmailComposeFragment
) {
    /**
     * A null key or token is passed to the picker unchanged.
     */
    suspend fun invoke() {
        // 67 is the request code the picker result comes back with
        FFVideoPickerSdk.getActivity()
            .setRooftopAuthorizationKey(fragment.pellaVanKey?.rooftopToken)
            .getFFVideosList(fragment, 67)
    }
}
