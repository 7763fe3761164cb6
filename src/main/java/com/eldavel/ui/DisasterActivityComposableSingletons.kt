/*
 * Keeps composable lambdas for DisasterActivity as fields of one object, so each lambda instance
 * is built once by ComposableLambdas.composableLambdaInstance and then shared by every composition
 * that uses it. Each shown body is a singleton Lambda with two invoke methods: the untyped one
 * casts its arguments and forwards to the typed one. The typed one either skips when the composer
 * reports unchanged inputs or emits UI between a guarded traceEventStart and traceEventEnd. The
 * bodies draw a map icon with a label in a ButtonScope, a Box with a centred progress indicator
 * for an AsyncImagePainter loading state, and an icon from a vector resource.
 */
package com.eldavel.ui

import alignment.Alignment

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier

import base.Unit

import color.Color

import composablelambda.ComposableLambdas

import dimension.DpKt
import dimension.TextUnitKt

import font.FontWeight

import functions.Function2
import functions.Function3
import functions.Function4

import graphics.ImageVector

import icons.Icons

import imageloading.AsyncImagePainter
import imageloading.SubcomposeAsyncImageScope

import kotlin.jvm.internal.Lambda

import material.IconKt
import material.Material3TextKt
import material.ProgressIndicatorKt

import measure.MeasurePolicy

import node.ComposeUiNode

import resources.PainterResourcesKt
import resources.StringResourcesKt

import runtime.Applier
import runtime.Composables
import runtime.Composer
import runtime.ComposerTracing
import runtime.CompositionLocalMap
import runtime.Updater

import scope.BoxScope
import scope.ButtonScope

import vectors.MapIconKt

/**
 * Every field is a var set when the object is first loaded, and each pairs a numeric key with a
 * Lambda singleton and false. The key is the same number the body passes to traceEventStart: for
 * example, 1899773337 for lambda_3 and body $3.
 */
object `ComposableSingletons$DisasterActivityKt` {
    internal var lambda_1: Function2<*, *, *> =
        ComposableLambdas.composableLambdaInstance(374726871, false, `ComposableSingletons$DisasterActivityKt$1`)

    internal var lambda_2: Function2<*, *, *> =
        ComposableLambdas.composableLambdaInstance(-780436663, false, `ComposableSingletons$DisasterActivityKt$2`)

    /**
     * Typed as Function3 because its body takes a ButtonScope receiver as well as the composer and
     * the changed mask.
     */
    internal var lambda_3: Function3<*, *, *, *> =
        ComposableLambdas.composableLambdaInstance(1899773337, false, `ComposableSingletons$DisasterActivityKt$3`)

    /**
     * Typed as Function4 because the body takes the image scope, the loading state, the composer
     * and the changed mask. lambda_6 has the same shape and an identical body; only the key and
     * the trace label differ.
     */
    internal var lambda_4: Function4<*, *, *, *, *> =
        ComposableLambdas.composableLambdaInstance(1155477000, false, `ComposableSingletons$DisasterActivityKt$4`)

    internal var lambda_5: Function2<*, *, *> =
        ComposableLambdas.composableLambdaInstance(1961087580, false, `ComposableSingletons$DisasterActivityKt$5`)

    internal var lambda_6: Function4<*, *, *, *, *> =
        ComposableLambdas.composableLambdaInstance(-1174819533, false, `ComposableSingletons$DisasterActivityKt$6`)
}

internal object `ComposableSingletons$DisasterActivityKt$3` : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts each argument to the type the typed invoke expects, so a wrong scope or composer, or a
     * changed value that is not a Number, fails here with a cast exception. Unit.INSTANCE is
     * returned because the Function3 signature returns Any?.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as ButtonScope, composer as Composer, (changed as Number).toInt())
        return Unit.INSTANCE
    }

    /**
     * Draws a map icon followed by a text label, both emitted into the composer passed in, so they
     * become part of the calling ButtonScope content.
     */
    fun invoke(chipScope: ButtonScope, composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: keep the previous output
        if ((changed and 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // traceEventStart and traceEventEnd are guarded by the same check, so a trace opened
            // here is closed at the end of this branch. The skip branch emits neither call.
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    1899773337, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DisasterActivityKt.lambda-3.<anonymous> (DisasterActivity.kt:557)"
                )
            }
            val mapIcon: ImageVector = MapIconKt.getMap(Icons.Filled.INSTANCE)
            val modifier: Modifier.Companion = Modifier.Companion
            // One 8 dp value is shared by the icon padding and the label padding, so changing it
            // moves both together.
            val padding: Float = 8f
            IconKt.Icon(
                mapIcon, "map",
                PaddingKt.m(modifier, DpKt.dp(padding), 0.0f, DpKt.dp(padding), 0.0f, 10, null),
                0L, composer, 432, 8
            )
            // The label is read from a string resource through the composer rather than written as
            // a literal, so it can differ per Android resource configuration.
            val label: String = StringResourcesKt.stringResource(2131952657, composer, 6)
            val fontSize: Long = TextUnitKt.sp(14)
            // The label is drawn at 14 sp with the Emphasis font weight from FontWeight.Companion.
            val fontWeight: FontWeight = FontWeight.Companion.getEmphasis()
            Material3TextKt.Text(
                label, PaddingKt.m(modifier, 0.0f, 0.0f, DpKt.dp(padding), 0.0f, 11, null), 0L, fontSize, null,
                fontWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 199728, 0, 131028
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }
}

internal object `ComposableSingletons$DisasterActivityKt$4` : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        invoke(
            scope as SubcomposeAsyncImageScope,
            state as AsyncImagePainter.State.Loading,
            composer as Composer,
            (changed as Number).toInt()
        )
        return Unit.INSTANCE
    }

    /**
     * Puts a Box layout node into the composition whose only child is a centred progress
     * indicator, shown for the async image's loading state.
     */
    fun invoke(imageScope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading, composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: keep the previous output
        if ((changed and 0x281) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    1155477000, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DisasterActivityKt.lambda-4.<anonymous> (DisasterActivity.kt:684)"
                )
            }
            // Box layout node with a centred progress indicator
            val modifier: Modifier.Companion = Modifier.Companion
            val alignment: Alignment.Companion = Alignment.Companion
            // The measure policy, composite key hash, composition locals and materialized modifier
            // are all gathered before the node starts, then written into it through the updater
            // below.
            val measurePolicy: MeasurePolicy = BoxKt.h(alignment.getTopStart(), false)
            val compositeKeyHash: Int = Composables.currentCompositeKeyHash(composer, 0)
            val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materialized: Modifier = ComposedModifierKt.e(composer, modifier)
            val node: ComposeUiNode.Companion = ComposeUiNode.Companion
            val factory = node.getConstructor()
            // The applier check runs before startReusableNode, so invalidApplier is reached before
            // any node is opened or created.
            if (composer.getApplier() !is Applier) {
                Composables.invalidApplier()
            }
            // Opens the Box node. Everything emitted until endNode below becomes its child, so the
            // indicator call must stay between the two.
            composer.startReusableNode()
            // On the first composition at this position the node is created from the ComposeUiNode
            // constructor; on later recompositions the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater: Composer = Updater.of(composer)
            Updater.set(updater, measurePolicy, node.getSetMeasurePolicy())
            Updater.set(updater, localMap, node.getSetResolvedCompositionLocals())
            val setKeyHash = node.getSetCompositeKeyHash()
            // The key hash is written only when the node is new or the remembered value differs.
            // For example, a remembered 42 with a current hash of 42 does nothing, while a current
            // 43 stores 43 and applies it to the node.
            if (updater.getInserting() || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setKeyHash)
            }
            // The modifier is set last, after the measure policy, the locals and the key hash.
            Updater.set(updater, materialized, node.getSetModifier())
            val boxScope: BoxScope = BoxScopeInstance.INSTANCE
            val indicatorColor: Long = Color.Companion.getIndicator()
            // The indicator's own modifier aligns it to the centre of the Box through
            // BoxScope.align. Its colour comes from Color.Companion, and it is emitted inside the
            // open node.
            ProgressIndicatorKt.ProgressIndicator(
                boxScope.align(modifier, alignment.getCenter()), indicatorColor, 0.0f, 0L, 0, composer, 48, 28
            )
            // Closes the node opened by startReusableNode; the two calls must stay paired on every
            // path that starts the node.
            composer.endNode()
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }
}

internal object `ComposableSingletons$DisasterActivityKt$5` : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit.INSTANCE
    }

    /**
     * Draws an icon from a vector resource with a null content description.
     * DisasterHistoryActivity uses the same resource id for its icon described as "back button".
     */
    fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: keep the previous output
        if ((changed and 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    1961087580, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DisasterActivityKt.lambda-5.<anonymous> (DisasterActivity.kt:814)"
                )
            }
            IconKt.Icon(
                PainterResourcesKt.vectorResource(ImageVector.Companion, 2131231304, composer, 56),
                null, null, 0L, composer, 48, 12
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }
}

internal object `ComposableSingletons$DisasterActivityKt$6` : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        invoke(
            scope as SubcomposeAsyncImageScope,
            state as AsyncImagePainter.State.Loading,
            composer as Composer,
            (changed as Number).toInt()
        )
        return Unit.INSTANCE
    }

    /**
     * Emits the same Box with a centred progress indicator as lambda 4, under its own key and
     * trace label, so an edit to one body does not carry over to the other.
     */
    fun invoke(imageScope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading, composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: keep the previous output
        if ((changed and 0x281) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    -1174819533, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DisasterActivityKt.lambda-6.<anonymous> (DisasterActivity.kt:947)"
                )
            }
            // Box layout node with a centred progress indicator
            val modifier: Modifier.Companion = Modifier.Companion
            val alignment: Alignment.Companion = Alignment.Companion
            val measurePolicy: MeasurePolicy = BoxKt.h(alignment.getTopStart(), false)
            val compositeKeyHash: Int = Composables.currentCompositeKeyHash(composer, 0)
            val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materialized: Modifier = ComposedModifierKt.e(composer, modifier)
            val node: ComposeUiNode.Companion = ComposeUiNode.Companion
            val factory = node.getConstructor()
            if (composer.getApplier() !is Applier) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater: Composer = Updater.of(composer)
            Updater.set(updater, measurePolicy, node.getSetMeasurePolicy())
            Updater.set(updater, localMap, node.getSetResolvedCompositionLocals())
            val setKeyHash = node.getSetCompositeKeyHash()
            // As in lambda 4, the key hash is stored and applied only on insert or when it differs
            // from the remembered value.
            if (updater.getInserting() || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setKeyHash)
            }
            Updater.set(updater, materialized, node.getSetModifier())
            val boxScope: BoxScope = BoxScopeInstance.INSTANCE
            val indicatorColor: Long = Color.Companion.getIndicator()
            ProgressIndicatorKt.ProgressIndicator(
                boxScope.align(modifier, alignment.getCenter()), indicatorColor, 0.0f, 0L, 0, composer, 48, 28
            )
            composer.endNode()
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }
}
