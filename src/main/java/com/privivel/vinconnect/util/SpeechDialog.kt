/*
 * Shows a dialog that starts speech recognition as soon as its view is created and reports the
 * outcome through listener. onViewCreated fills in the title and example text, builds a free-form
 * recognizer intent, attaches CustomRecognitionListener and starts listening. That listener pulses
 * the voice circle's color on loud input, and on results or error it calls listener and dismisses
 * the dialog. titleText and exampleText are read only in onViewCreated, so they must be set before
 * the view is created. onDestroy cancels and destroys the recognizer and stops the animation.
 */
package com.privivel.vinconnect.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.privivel.vinconnect.R
import com.privivel.vinconnect.databinding.DialogSpeechBinding
import timber.log.Timber

class SpeechDialog : DialogFragment() {
    /**
     * Assigned in onCreateView; read in onViewCreated and by the animator's update listener.
     */
    private lateinit var binding: DialogSpeechBinding

    /**
     * Assigned in onViewCreated; if onDestroy runs before that, the access throws and the catch
     * there absorbs it.
     */
    private lateinit var speechRecognizer: SpeechRecognizer
    var listener: SpeechCompleteListener? = null
    /**
     * Null until initAnimation runs, so animateColor does nothing before then.
     */
    private var valueAnimator: ValueAnimator? = null

    val codeThrottle = CodeThrottle()
    var exampleText: String = ""
    var titleText: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSpeechBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.text = titleText
        binding.whatKnown.text = exampleText
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // Caps the candidate list later handed to onSpeechComplete at five entries.
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_MAX_RESULTS,
            5
        )
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer.setRecognitionListener(CustomRecognitionListener())
        // Listening begins at once; the dialog has no separate start action.
        speechRecognizer.startListening(speechRecognizerIntent)
        binding.cancelButton.setOnClickListener {
            codeThrottle.throttle {
                // dismissAllowingStateLoss lets the dismissal go ahead even after the host's state
                // has been saved.
                dismissAllowingStateLoss()
            }
        }
        initAnimation()
    }

    override fun onDestroy() {
        try {
            speechRecognizer.cancel()
            speechRecognizer.destroy()
            valueAnimator?.cancel()
        } catch (e: Exception) {
            // Logs only when at least one Timber tree is planted; errors here are not rethrown, so
            // super.onDestroy still runs.
            if (Timber.treeCount != 0) {
                Timber.e("(Speech) Crashed destroying the speech recognizer $e")
            }
        }

        super.onDestroy()
    }

    private fun initAnimation() {
        val colorFrom = ContextCompat.getColor(requireContext(), R.color.speechStart)
        val colorTo = ContextCompat.getColor(requireContext(), R.color.speechEnd)
        // One start runs from speechStart to speechEnd in 175 ms, then the single REVERSE repeat
        // goes back, so a pulse lasts 350 ms and ends on the start color.
        valueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        valueAnimator?.let {
            it.duration = 175 // milliseconds
            it.repeatCount = 1
            it.repeatMode = ValueAnimator.REVERSE
            it.addUpdateListener { animator ->
                try {
                    binding.voiceCircle.setColorFilter(animator.animatedValue as Int)
                } catch (_: Exception) {}
            }
        }
    }

    private fun animateColor() {
        try {
            valueAnimator?.let {
                // A running pulse is left alone, so loud RMS callbacks that arrive within its 350
                // ms do not restart it.
                if (!it.isRunning) {
                    it.start()
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun speechErrorToText(errorCode: Int): String {
        // Maps a SpeechRecognizer error code to a localized message; any code not listed gets the
        // generic not-understood text.
        return when (errorCode) {
            SpeechRecognizer.ERROR_CLIENT -> getString(R.string.speech_error_client)
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> getString(R.string.speech_error_timeout)
            SpeechRecognizer.ERROR_NO_MATCH -> getString(R.string.speech_error_no_match)
            SpeechRecognizer.ERROR_NETWORK -> getString(R.string.speech_error_network)
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> getString(R.string.speech_error_busy)
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> getString(R.string.speech_error_permission)
            SpeechRecognizer.ERROR_AUDIO -> getString(R.string.speech_error_audio)
            SpeechRecognizer.ERROR_SERVER -> getString(R.string.speech_error_server)
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> getString(R.string.speech_error_nothing_said)
            else -> getString(R.string.speech_error_not_understood)
        }
    }

    /**
     * Inner so its callbacks can reach listener, animateColor and dismissAllowingStateLoss; most
     * callbacks only log.
     */
    inner class CustomRecognitionListener : RecognitionListener {

        override fun onBufferReceived(buffer: ByteArray) {
            if (Timber.treeCount != 0) {
                Timber.d("(Speech) onBufferReceived")
            }
        }

        override fun onEvent(eventType: Int, params: Bundle) {
            if (Timber.treeCount != 0) {
                Timber.d("(Speech) onEvent $eventType")
            }
        }

        override fun onBeginningOfSpeech() {
            if (Timber.treeCount != 0) {
                Timber.d("(Speech) onBeginningOfSpeech")
            }
        }

        override fun onReadyForSpeech(params: Bundle) {
            if (Timber.treeCount != 0) {
                Timber.d("(Speech) onReadyForSpeech")
            }
        }

        override fun onPartialResults(partialResults: Bundle) {
            if (Timber.treeCount != 0) {
                Timber.d("(Speech) onPartialResults")
            }
        }

        override fun onRmsChanged(rmsdB: Float) {
            if (Timber.treeCount != 0) {
                Timber.d("(Speech) onRmsChanged to $rmsdB")
            }
            // Threshold in dB: an rmsdB of 4.9 leaves the circle unchanged, while 5.0 starts a
            // pulse.
            if (rmsdB >= 5f) {
                animateColor()
            }
        }

        override fun onError(error: Int) {
            if (Timber.treeCount != 0) {
                Timber.e("(Speech) Error: $error")
            }
            // The error is reported before the dialog closes; with no listener set, it is only
            // logged.
            listener?.onSpeechError(error, speechErrorToText(error))
            dismissAllowingStateLoss()
        }

        override fun onEndOfSpeech() {
            if (Timber.treeCount != 0) {
                Timber.d("(Speech) End of Speech")
            }
        }

        override fun onResults(results: Bundle) {
            // Holds up to five candidates, as requested through EXTRA_MAX_RESULTS, and is asserted
            // non-null before being passed on.
            val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            listener?.onSpeechComplete(matches!!)
            dismissAllowingStateLoss()
        }
    }
}
