/*
 * A content lambda for a constraint layout that builds the disaster-creation panel. One region
 * holds DisasterScreen6_1_5_1_2 and is shown according to whether the screen mode is
 * CreateDisaster. The other is a form node holding a title and activity.CreateMenu. Both are
 * placed through layoutScope.f, using references from scope.h(), and DisasterScreen6_1_5_1_1_1
 * constrains the region against the form. Every run reads screenState, images and isAllowGallery
 * through DisasterActivity accessors. scope.d() is compared before and after, and onHelpersChanged
 * reaches EffectsKt.h only when that value changed.
 */
package com.eldavel.ui

import Db.Function0
import Db.Function1
import Db.Function2
import F1.FontWeight
import H0.Applier
import H0.ComposablesKt
import H0.Composer
import H0.ComposerKt
import H0.EffectsKt
import H0.MutableState
import H0.State
import H0.Updater
import M1.Dp
import M1.TextUnitKt
import P0.ComposableLambdaKt
import P1.ConstrainScope
import P1.ConstraintLayoutScope
import U0.Alignment
import a0.AnimatedVisibilityKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import b1.Color
import com.eldavel.entity.DisasterCategory
import com.eldavel.presentation.DisasterViewModel
import h0.Arrangement
import h0.ColumnKt
import h0.ColumnScopeInstance
import kotlin.jvm.internal.Lambda
import n0.RoundedCornerShapeKt
import pb.Unit
import t1.ComposeUiNode
import v0.TextKt
import w1.StringResources_androidKt

class DisasterScreen6_1_5_ConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val screenState: State<*>,
    private val activity: DisasterActivity,
    private val googleMapState: MutableState<*>,
    private val images: State<*>,
    private val isAllowGallery: MutableState<*>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        // This is the same early exit as ConstraintLayout1. When i's low two bits are 2 (i = 2, 6,
        // 10, ...) and composer.x() is true, only composer.D() runs and the rest of the body is
        // passed over.
        if ((i and 3) == 2 && composer.x()) {
            composer.D()
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(
                    1200550679,
                    i,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
                )
            }
            contentTracker.value = Unit.INSTANCE
            // Read before any child is built. The end of the method reads scope.d() again, and a
            // difference means something in between changed it.
            val helpersHashCode = scope.d()
            scope.e()
            val layoutScope = scope
            // refs.a() becomes the form's reference and refs.b() the region's reference.
            // createForm is also captured by the region's constraint lambda.
            val refs = layoutScope.h()
            val createForm = refs.a()
            val locateMeRef = refs.b()
            // DisasterScreen$lambda$2 reads the screen state. The region receives true only for
            // ScreenMode.CreateDisaster, and false for every other mode.
            val isCreateMode = DisasterActivity.`DisasterScreen$lambda$2`(screenState).screenMode ==
                DisasterViewModel.ScreenMode.CreateDisaster
            val modifier = Modifier.Companion
            val padding = 20f
            val bottomPadding = Dp.h(padding)
            // With padding = 20, the four padding arguments are 0, 0, 20 dp and 20 dp, with mask
            // 3.
            val buttonModifier = PaddingKt.m(modifier, 0.0f, 0.0f, Dp.h(padding), bottomPadding, 3, null)
            composer.g(498008256)
            val formChanged = composer.U(createForm)
            var remembered = composer.h()
            // The lambda is rebuilt only when composer.U reports createForm as changed, or when
            // composer.h() equals Composer.a.a(). Otherwise the stored instance is reused, so
            // while createForm stays the same the modifier keeps the same lambda object.
            if (formChanged || remembered == Composer.a.a()) {
                remembered = DisasterScreen6_1_5_1_1_1(createForm)
                composer.M(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val buttonConstraints = remembered as Function1<ConstrainScope, Unit>
            composer.R()
            // isCreateMode is the first argument, and the content is DisasterScreen6_1_5_1_2
            // wrapped under the number 1606859437.
            AnimatedVisibilityKt.e(
                isCreateMode,
                layoutScope.f(buttonModifier, locateMeRef, buttonConstraints),
                null,
                null,
                null,
                ComposableLambdaKt.b(
                    composer,
                    1606859437,
                    true,
                    DisasterScreen6_1_5_1_2(activity, googleMapState)
                ),
                composer,
                196608,
                28
            )
            val formWidthModifier = SizeKt.h(modifier, 0.0f, 1, null)
            val white = Color.b.h()
            val corner = 8f
            // The background shape passes Dp.h(8) for the first two corner arguments and zero for
            // the other two. DisasterScreen6_1_5_1_3 supplies the form's constraints.
            val formModifier = layoutScope.f(
                BackgroundKt.c(
                    formWidthModifier,
                    white,
                    RoundedCornerShapeKt.f(Dp.h(corner), Dp.h(corner), 0.0f, 0.0f, 12, null)
                ),
                createForm,
                DisasterScreen6_1_5_1_3
            )
            val measurePolicy = ColumnKt.a(Arrangement.a.g(), Alignment.a.k(), composer, 0)
            val compositeKeyHash = ComposablesKt.a(composer, 0)
            val localMap = composer.G()
            val materializedModifier = ComposedModifierKt.e(composer, formModifier)
            val nodeCompanion = ComposeUiNode.P
            val nodeFactory = nodeCompanion.a()
            // ComposablesKt.c() is called only when composer.z() is not an Applier. composer.w()
            // runs afterwards in either case.
            if (composer.z() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.w()
            // composer.q() decides between passing nodeFactory to composer.e and calling
            // composer.J. The Updater calls below run on both paths.
            if (composer.q()) {
                composer.e(nodeFactory)
            } else {
                composer.J()
            }
            val updater = Updater.a(composer)
            Updater.c(updater, measurePolicy, nodeCompanion.e())
            Updater.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash is written again only when updater.q() is true or updater.h() differs from
            // it. On a later run with an equal hash and q() false, both calls are skipped.
            if (updater.q() || updater.h() != compositeKeyHash) {
                updater.M(compositeKeyHash)
                updater.I(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.c(updater, materializedModifier, nodeCompanion.f())
            val columnScope = ColumnScopeInstance.a
            // The title comes from a string resource, with size 18 through TextUnitKt.f and 20 dp
            // on the first two padding arguments.
            val title = StringResources_androidKt.a(2131952428, composer, 6)
            val titleSize = TextUnitKt.f(18)
            val titleWeight = FontWeight.b.b()
            TextKt.b(
                title,
                PaddingKt.m(modifier, Dp.h(padding), Dp.h(padding), 0.0f, 0.0f, 12, null),
                0L,
                titleSize,
                null,
                titleWeight,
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
                199728,
                0,
                131028
            )
            // Dp.h(10) goes in the fourth padding argument, with mask 7.
            val menuModifier = PaddingKt.m(SizeKt.h(modifier, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, Dp.h(10f), 7, null)
            val menu: List<DisasterCategory> = DisasterActivity.`DisasterScreen$lambda$2`(screenState).menu
            val selectedMenuId = DisasterActivity.`DisasterScreen$lambda$2`(screenState).selectedMenuId
            val imageList = DisasterActivity.`DisasterScreen$lambda$17`(images)
            // A null image list counts as 0, and a list of three images gives 3.
            val imageCount = imageList?.size ?: 0
            val allowGallery = DisasterActivity.`DisasterScreen$lambda$15`(isAllowGallery)
            // menu and selectedMenuId come from separate reads of the same screen state, alongside
            // the gallery flag and the image count.
            activity.CreateMenu(menuModifier, menu, selectedMenuId, allowGallery, imageCount, composer, 262214, 0)
            composer.S()
            // The call is skipped whenever scope.d() still equals helpersHashCode, for example
            // when nothing changed the value during this run.
            if (scope.d() != helpersHashCode) {
                EffectsKt.h(onHelpersChanged, composer, 6)
            }
            if (ComposerKt.H()) {
                ComposerKt.P()
            }
        }
        return Unit.INSTANCE
    }
}
