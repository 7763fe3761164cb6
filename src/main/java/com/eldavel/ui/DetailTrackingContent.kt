/*
 * Composable body of the detail screen's constraint layout. It writes contentTracker, takes four
 * references from scope.h(), and emits the title text, the formatted creation date, a divider and
 * the activity's TrackingInfoSection, each placed through scope.f with a constraint block. The
 * blocks form a chain. The title uses ParentTopStartConstraint, the divider is tied to the title,
 * and both the date and the bottom section are tied to the divider. The value of scope.d() is
 * taken before the children are emitted and again after them, and onHelpersChanged goes to
 * EffectsKt.h only when the two differ.
 */
package com.eldavel.ui

import Db.Function0
import Db.Function1
import F1.FontWeight
import H0.Composer
import H0.ComposerKt
import H0.EffectsKt
import H0.MutableState
import M1.Dp
import M1.TextUnitKt
import P1.ConstrainScope
import P1.ConstraintLayoutScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import com.eldavel.R
import com.eldavel.entity.DetailTracking
import com.eldavel.util.Util
import java.util.Date
import v0.DividerKt
import v0.TextKt
import w1.StringResources_androidKt

fun DetailTrackingContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: Function0<Unit>,
    activity: DetailTrackingActivity,
    detailDelegate: MutableState<DetailTracking?>,
    composer: Composer,
    changed: Int
) {
    // This is the same early-return test as in ConstraintLayoutContent. It runs before
    // ComposerKt.Q, so the Q call and the closing P call stay paired.
    if ((changed and 3) == 2 && composer.x()) {
        composer.D()
        return
    }
    if (ComposerKt.H()) {
        ComposerKt.Q(
            1200550679,
            changed,
            -1,
            "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
        )
    }
    contentTracker.value = Unit
    val helpersHashCode = scope.d()
    scope.e()
    // refs.a() through d() are taken in this fixed order as title, divider, date and bottom
    // section. Reordering them changes which child gets which reference.
    val refs = scope.h()
    val title = refs.a()
    val divider = refs.b()
    val date2 = refs.c()
    val bottomSection = refs.d()
    val text = StringResources_androidKt.a(R.string.tracking_info, composer, 6)
    val fontSize = TextUnitKt.f(14)
    val fontWeight = FontWeight.b.b()
    val modifier = Modifier.a_5
    val titleModifier = scope.f(modifier, title, ParentTopStartConstraint)
    // This one 20f value is used for the title's first three PaddingKt.l arguments (the fourth is
    // 16f) and for the date, divider and section modifiers.
    val padding = 20f
    TextKt.b(
        text,
        PaddingKt.l(titleModifier, Dp.h(padding), Dp.h(padding), Dp.h(padding), Dp.h(16f)),
        0L,
        fontSize,
        null,
        fontWeight,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        199680,
        0,
        131028
    )

    // Constraint blocks are cached in the composition and rebuilt only when their reference changes
    composer.g(395086552)
    // Both the date block and the section block are keyed on divider. A new divider reference
    // therefore rebuilds DateConstraint and BottomSectionConstraint, while a new title reference
    // rebuilds only DividerConstraint.
    val dividerChangedForDate = composer.U(divider)
    var dateConstraint = composer.h()
    if (dividerChangedForDate || dateConstraint == Composer.a.a()) {
        dateConstraint = DateConstraint(divider)
        composer.M(dateConstraint)
    }
    composer.R()
    val dateModifier = PaddingKt.m(
        scope.f(modifier, date2, dateConstraint as Function1<ConstrainScope, Unit>),
        0f,
        0f,
        Dp.h(padding),
        0f,
        11,
        null
    )
    // A missing DetailTracking or a null dateCreated falls back to 0L, so Date(0L), the epoch
    // instant, is formatted instead.
    TextKt.b(
        Util.fullFormattedMonth(Date(detailDelegate.value?.dateCreated ?: 0L)),
        dateModifier,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        0,
        0,
        131068
    )

    val dividerWidth = SizeKt.h(modifier, 0f, 1, null)
    composer.g(395086920)
    val titleChanged = composer.U(title)
    var dividerConstraint = composer.h()
    if (titleChanged || dividerConstraint == Composer.a.a()) {
        dividerConstraint = DividerConstraint(title)
        composer.M(dividerConstraint)
    }
    composer.R()
    DividerKt.a(
        PaddingKt.m(
            scope.f(dividerWidth, divider, dividerConstraint as Function1<ConstrainScope, Unit>),
            0f,
            0f,
            0f,
            Dp.h(padding),
            7,
            null
        ),
        0L,
        Dp.h(1f),
        0f,
        composer,
        384,
        10
    )

    val sectionWidth = SizeKt.h(modifier, 0f, 1, null)
    composer.g(395087260)
    val dividerChangedForSection = composer.U(divider)
    var sectionConstraint = composer.h()
    if (dividerChangedForSection || sectionConstraint == Composer.a.a()) {
        sectionConstraint = BottomSectionConstraint(divider)
        composer.M(sectionConstraint)
    }
    composer.R()
    // Unlike the cached constraint blocks, SelectLocationAction(activity) is created anew on each
    // pass. It only forwards to activity.selectLocation().
    activity.TrackingInfoSection(
        PaddingKt.m(
            scope.f(sectionWidth, bottomSection, sectionConstraint as Function1<ConstrainScope, Unit>),
            0f,
            0f,
            0f,
            Dp.h(padding),
            7,
            null
        ),
        detailDelegate.value,
        SelectLocationAction(activity),
        composer,
        DetailTracking.`$stable` shl 3 or 0x1000,
        0
    )
    // Example: 17 before the children and 18 after passes onHelpersChanged to EffectsKt.h. Equal
    // values skip that call.
    if (scope.d() != helpersHashCode) {
        EffectsKt.h(onHelpersChanged, composer, 6)
    }
    // Pairs with the ComposerKt.Q call at the start, under the same ComposerKt.H() check.
    if (ComposerKt.H()) {
        ComposerKt.P()
    }
}
