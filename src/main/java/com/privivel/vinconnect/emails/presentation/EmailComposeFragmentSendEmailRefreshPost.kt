package com.privivel.vinconnect.emails.presentation

/**
 * Post the refresh runnable to the swipe refresh view
 *
 */
fun EmailComposeFragment.sendEmailRefreshPost() = binding.swiperefresh.post(refresh)
