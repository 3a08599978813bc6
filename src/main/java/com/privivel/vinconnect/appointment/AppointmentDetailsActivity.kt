package com.privivel.vinconnect.appointment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.model.RemoteAppointment
import com.privivel.vinconnect.appointment.model.RemoteAppointmentCustomer
import com.privivel.vinconnect.appointment.model.RemoteAppointmentLead
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.util.AnalyticsUtils.logScreenError
import java.util.Date
import timber.log.Timber

class AppointmentDetailsActivity : BaseActivity(), AppointmentDetailsFragment.Callbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setTitle(R.string.appointment_details)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            when {
                intent.hasExtra(KEY_APPOINTMENT) -> {
                    AppointmentDetailsFragment.newInstance(
                        intent.getParcelableExtra(KEY_APPOINTMENT)!!
                    ).run {
                        supportFragmentManager.beginTransaction()
                            .add(R.id.appointment_details_fragment, this, APPOINTMENT_FRAG_TAG)
                            .commit()
                    }
                }
                else -> {
                    // Logging through Timber happens only when a tree is planted, while the
                    // analytics error is always recorded.
                    if (Timber.treeCount != 0) {
                        Timber.e("Missing required Intent Extras for ${this.localClassName}")
                    }
                    logScreenError(
                        this,
                        "Appointment_Details",
                        "Missing required Intent Extras for $localClassName"
                    )
                    // Without an appointment extra there is nothing to show, so the screen closes
                    // right away.
                    finish()
                }
            }
        }
    }

    override fun onSave() {
        // RESULT_OK tells the caller the appointment changed so it can refresh.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getCustomLayoutId(): Int = R.layout.appointment_details_activity

    companion object {
        private const val APPOINTMENT_FRAG_TAG = "tag:appointment_details"

        const val KEY_APPOINTMENT = "key:appointment"

        /**
         * Builds and returns an [Intent] to launch [AppointmentDetailsActivity].
         *
         * @param context the Context of the calling activity/fragment
         * @param date the start date of the appointment
         */
        fun newIntent(context: Context, date: Date?): Intent {
            // An id of -1 marks the appointment as not yet existing; the date only sets its start
            // time.
            return newIntent(context, date, -1L)
        }

        /**
         * Builds and returns an [Intent] to launch [AppointmentDetailsActivity].
         *
         * @param context the Context of the calling activity/fragment
         * @param appointmentDate the start date of the appointment
         * @param appointmentId the appointment id
         */
        fun newIntent(
            context: Context,
            appointmentDate: Date?,
            appointmentId: Long = -1,
        ): Intent {
            // Customer and lead ids of -1 mean none is linked.
            return newIntent(
                context = context,
                date = appointmentDate,
                appointmentId = appointmentId,
                customerId = -1,
                leadId = -1
            )
        }

        /**
         * Builds and returns an [Intent] to launch [AppointmentDetailsActivity].
         *
         * @param context the Context of the calling activity/fragment
         * @param date the start date of the appointment
         * @param appointmentId the appointment id
         * @param customerId the customer id
         * @param leadId the lead id
         */
        fun newIntent(
            context: Context,
            date: Date?,
            appointmentId: Long,
            customerId: Long,
            leadId: Long,
        ): Intent {
            // Create Appointment and
            // RemoteAppointment, RemoteAppointmentCustomer, RemoteAppointmentLead
            val appointment = RemoteAppointment()
            // This builds a stub holding only the ids and start time, so the details screen has to
            // load or fill in the rest.
            appointment.startTimeUtc = date
            appointment.lead = RemoteAppointmentLead(leadId, null, null)
            // Every customer field except the id is left null.
            appointment.customer = RemoteAppointmentCustomer(customerId, null, null, null, null, null, null, null)
            appointment.id = appointmentId

            return Intent(context, AppointmentDetailsActivity::class.java).apply {
                putExtra(KEY_APPOINTMENT, appointment)
            }
        }

        /**
         * Builds and returns an [Intent] to launch [AppointmentDetailsActivity].
         *
         * @param context the Context of the calling activity/fragment
         * @param appointment the appointment to display
         */
        fun newIntent(context: Context, appointment: RemoteAppointment): Intent {
            // The full appointment is passed as a parcel, so the details screen starts with all of
            // its fields already set.
            return Intent(context, AppointmentDetailsActivity::class.java).apply {
                putExtra(KEY_APPOINTMENT, appointment)
            }
        }
    }
}
