/*
 * Lays out the screen body inside one layout node whose modifier fills the space and is combined
 * with the h0.Q_2 value passed in. The activity's MOFListView goes inside that node with two
 * callbacks. While activity.filter holds a value, a button is added above it that opens the
 * filter, with colors chosen by comparing filterDisplay to a string resource. The node must be
 * started, created or reused, updated and then ended in that order, with the optional button
 * inside its own group between those steps.
 */
package com.eldavel.ui

import M1.i_2
import U0.c_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.e_2
import kotlin.jvm.internal.Lambda
import t1.g_2

internal class MaterialOrderSearchActivityOnCreate1_2(private val activity: MaterialOrderSearchActivity) : Lambda<Unit>(3),
    Function3<h0.Q_2, Composer, Int, Unit> {

    override fun invoke(it: h0.Q_2, composer: Composer, `$composable`: Int) {
        var `$composable` = `$composable`
        // When the low bits say nothing about it, the composer compares it with the value from the
        // last run: 4 marks it changed, 2 unchanged, so flags 0 become 2 for an equal value.
        if ((`$composable` and 14) == 0) {
            `$composable` = `$composable` or if (composer.changed(it)) 4 else 2
        }
        // Skipping needs the masked flags to equal 18 and the composer to be skipping; e.g. 16
        // with an unchanged it becomes 18 and may skip, while a changed it gives 20 and
        // recomposes.
        if ((`$composable` and 91) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1768679506,
                    `$composable`,
                    -1,
                    "com.eldavel.ui.MaterialOrderSearchActivity.onCreate.<anonymous>.<anonymous> (MaterialOrderSearchActivity.kt:197)"
                )
            }

            // Box filling the screen, padded by the scaffold insets
            val modifierCompanion = e_2.a_5
            val boxModifier = p_2.h(s_2.f(modifierCompanion, 0.0f, 1, null), it)
            val alignmentCompanion = c_2.a
            val measurePolicy = f_2.h(alignmentCompanion.o(), false)
            // The key hash and the current locals are read before the node is opened, so they can
            // be written to it below.
            val compositeKeyHash = H0.k_2.a(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.e(composer, boxModifier)
            val nodeCompanion = g_2.P
            val nodeFactory = nodeCompanion.a()
            if (composer.applier !is Applier<*>) {
                H0.k_2.c()
            }
            // This opens the node that endNode closes at the end; everything emitted in between
            // becomes its content.
            composer.startReusableNode()
            // On first insertion a new node comes from nodeFactory; on later runs the existing
            // node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val updater = H0.M1_2.a(composer)
            // The measure policy and the locals are written through setters taken from
            // nodeCompanion, before the modifier is set last.
            H0.M1_2.c(updater, measurePolicy, nodeCompanion.e())
            H0.M1_2.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash is written only on insertion or when it differs from the remembered one, so
            // a recomposition with the same hash does no apply.
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setCompositeKeyHash)
            }
            H0.M1_2.c(updater, materializedModifier, nodeCompanion.f())
            val boxScope = h_2.a

            // The list gets its own fill modifier without the passed value. Its first callback
            // calls updateFilterCounter, and the second logs dataPage and then calls retrieveData.
            activity.MOFListView(
                s_2.f(modifierCompanion, 0.0f, 1, null),
                MaterialOrderSearchActivityOnCreate1_2_1_1(activity),
                MaterialOrderSearchActivityOnCreate1_2_1_2(activity),
                composer,
                4102,
                0
            )
            // This group wraps the optional button, so the composer sees the same group structure
            // whether filter.value is null or not.
            composer.startReplaceableGroup(1771374773)
            if (activity.filter.value != null) {
                val shape = n0.g_2.d(i_2.h(30f))
                // The button is aligned within the box through boxScope, and the 20f value goes
                // into the modifier's second argument.
                val buttonModifier = p_2.m(
                    boxScope.h(modifierCompanion, alignmentCompanion.m()),
                    0.0f,
                    i_2.h(20f),
                    0.0f,
                    0.0f,
                    13,
                    null
                )
                val buttonDefaults = v0.q_2.a
                val elevationDp = i_2.h(2f)
                val defaultsStable = v0.q_2.l
                val elevation = buttonDefaults.b(
                    elevationDp, 0.0f, 0.0f, 0.0f, 0.0f, composer, (defaultsStable shl 15) or 6, 30
                )
                // The two colors swap when the filter display equals the given string resource
                val backgroundColor: Long
                if (activity.filterDisplay == w1.k_2.a(2131952486, composer, 6)) {
                    // Each branch opens a group with its own key, so moving from one branch to the
                    // other replaces that group instead of reusing it.
                    composer.startReplaceableGroup(-2035834590)
                    backgroundColor = w1.c_2.a(2131100549, composer, 6)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-2035834515)
                    backgroundColor = w1.c_2.a(2131099685, composer, 6)
                    composer.endReplaceableGroup()
                }
                val contentColor: Long
                // This repeats the same comparison, so content color always takes the resource the
                // background did not use.
                if (activity.filterDisplay == w1.k_2.a(2131952486, composer, 6)) {
                    composer.startReplaceableGroup(-2035834389)
                    contentColor = w1.c_2.a(2131099685, composer, 6)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-2035834314)
                    contentColor = w1.c_2.a(2131100549, composer, 6)
                    composer.endReplaceableGroup()
                }
                val colors = buttonDefaults.a(
                    backgroundColor, contentColor, 0L, 0L, composer, defaultsStable shl 12, 12
                )
                // Pressing the button calls showFilter, and its content lambda draws the icon and
                // the filterDisplay text.
                v0.s_2.a(
                    MaterialOrderSearchActivityOnCreate1_2_1_3(activity),
                    buttonModifier,
                    false,
                    null,
                    elevation,
                    shape,
                    null,
                    colors,
                    null,
                    P0.c_2.b(composer, 424793441, true, MaterialOrderSearchActivityOnCreate1_2_1_4(activity)),
                    composer,
                    805306368,
                    332
                )
            }
            // This group is closed whether or not the button was emitted, matching the start above
            // the check.
            composer.endReplaceableGroup()
            // This closes the node opened by startReusableNode; leaving it out would leave the
            // composer's node stack unbalanced.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
