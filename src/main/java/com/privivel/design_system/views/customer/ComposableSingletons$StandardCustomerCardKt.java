/*
 * Builds one composable lambda, stored in a static field when the class loads, that draws the
 * default Material call icon filling all available space. The getter returns that same stored
 * instance on each call, so callers share one lambda object instead of creating a new one per use.
 */
package com.privivel.design_system.views.customer;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableSingletons$StandardCustomerCardKt {
    public static final ComposableSingletons$StandardCustomerCardKt INSTANCE = new ComposableSingletons$StandardCustomerCardKt();

    // Full-size call icon, ignoring the string it is given
    private static Function3<String, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-620448829, false, new Function3<String, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(String str, Composer composer, Integer num) {
            String it = str;
            Composer composer2 = composer;
            int intValue = num.intValue();
            // A null string argument makes this throw before anything is drawn, even though the
            // value is otherwise unused.
            Intrinsics.checkNotNullParameter(it, "it");
            // Drawing is skipped only when the flags masked with 0x11 give 16 and the composer
            // allows skipping; for example, flags of 16 can skip, while 17 or 0 always draw.
            if ((intValue & 0x11) == 16 && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
            } else {
                // The trace start and end calls are each guarded by the same check, so they stay
                // paired when tracing is on and are both skipped otherwise.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-620448829, intValue, -1,
                            "com.privivel.design_system.views.customer.ComposableSingletons$StandardCustomerCardKt.lambda-1.<anonymous> (StandardCustomerCard.kt:209)");
                }
                ImageKt.Image(CallKt.getCall(Icons.INSTANCE.getDefault()), "", SizeKt.fillMaxSize(Modifier.Companion, 1.0f), (Alignment) null, (ContentScale) null, 0.0f, (ColorFilter) null, composer2, 432, 120);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    });

    public final Function3<String, Composer, Integer, Unit> getLambda_1$design_system_release() {
        return lambda_1;
    }
}
