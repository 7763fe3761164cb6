/*
 * Renders one route row of the lazy grid. It takes the ProgramRoute at the index and hands it to
 * the activity's RouteInputField, together with units, the activity's drain type, the current
 * MainFormState values and callbacks. The state is read through the State holder on each
 * composition, so the category and cycle option come from its current value. The first two
 * callbacks are wrapped with composableLambda using the composer, and the last four capture the
 * activity and the row index.
 */
package com.eldavel.ui

import H0.Composer
import H0.State
import P0.composableLambda
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.eldavel.entity.ProgramRoute
import j0.LazyGridItemScope
import M1.dp

class MainFormItemsIndexedContent(
    private val items: List<ProgramRoute>,
    private val activity: ProgramRouteFormActivity,
    private val unitsInlined: List<Any?>,
    private val stateDelegateInlined: State<MainFormState>
) : Function4<LazyGridItemScope?, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope?,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        val item = items.get(index)
            val drainType = activity.listDrainType
            // The category decides which length is shown: categoryId 10 shows totalLength
            // converted to text, while any other id, such as 7, or a null category shows the
            // entered inputLength.
            val routeLength = if (stateDelegateInlined.value.category?.categoryId == 10) {
                item.totalLength.toString()
            } else {
                item.inputLength
            }
            // The category id falls back to 0 when no category is set.
            activity.RouteInputField(
                Modifier.padding(top = 2.dp),
                item,
                unitsInlined,
                drainType,
                routeLength,
                stateDelegateInlined.value.category?.categoryId ?: 0,
                stateDelegateInlined.value.cycleOption,
                composableLambda(
                    composer,
                    1106949716,
                    true,
                    MainFormRouteLambda1(item, unitsInlined, activity, stateDelegateInlined)
                ),
                composableLambda(composer, -312374315, true, MainFormRouteLambda2(stateDelegateInlined)),
                MainFormRouteLambda3(item, activity, index),
                MainFormRouteLambda4(activity, index),
                MainFormRouteLambda5(activity, index),
                MainFormRouteLambda6(activity, index)
            )
    }
}
