/*
 * Captures the generic type ArrayList<State> so Gson can deserialize a list of states.
 */
package com.privivel.vinconnect.appointment

import com.google.gson.reflect.TypeToken
import com.privivel.vinconnect.customers.model.State

import java.util.ArrayList

class StateListTypeToken: TypeToken<ArrayList<State>>()
