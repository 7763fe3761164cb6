/*
 * Builds the user's company summary as a composable lambda: a padded full-width column that holds
 * the company name, a divider, a row of three figures and a button. The three figures are total
 * reports, total users and the expiry date, with vertical dividers between them. Each figure's
 * label is a string resource and its value comes from the captured User; both go to
 * fragment.CompanyInfoItem, which renders every item. A null user still renders: the name is
 * empty, the counts read null and the expiry shows a dash. The button hands clicks to the supplied
 * onClick.
 */
package com.eldavel.ui.fragment

import E0.O_2
import H0.M1_2
import H0.k_2
import H0.n_2
import H0.q_2
import M1.i_2
import M1.y_2
import U0.c_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.ui.e_2
import b1.A0_2
import com.eldavel.entity.User
import com.eldavel.util.Util
import h0.Y_2
import h0.a0_2
import h0.b_2
import h0.c0_2
import h0.m_2
import java.util.Date
import kotlin.jvm.internal.Lambda
import t1.g_2
import v0.r1_2

class CompanyInfoContent(
    private val user: User?,
    private val onClick: () -> Unit,
    private val fragment: ProfileFragment
) : Lambda<Unit>(2), (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 11) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -2095518553, changed, -1,
                    "com.eldavel.ui.fragment.ProfileFragment.CompanyInfo.<anonymous> (ProfileFragment.kt:523)"
                )
            }

            // === Column ===
            val modifierCompanion = e_2.a_5
            val fillWidth = s_2.h(modifierCompanion, 0.0f, 1, null)
            // This value of 15 sets the column's start, top and end padding, the divider's
            // vertical padding and the button's side padding, so changing it moves all of them
            // together.
            val padding = 15f
            val topPadding = i_2.h(padding)
            val columnModifier = androidx.compose.foundation.layout.p_2.m(
                fillWidth, i_2.h(padding), topPadding, i_2.h(padding), 0.0f, 8, null
            )

            val arrangement = b_2.a
            val columnArrangement = arrangement.g()
            val alignmentCompanion = c_2.a
            val columnPolicy = h0.i_2.a(
                columnArrangement,
                alignmentCompanion.k(),
                composer,
                0
            )

            // Taken before the column node is set up; the check further down compares it with the
            // stored key to decide whether the setter runs.
            val compositeKey = k_2.a(composer, 0)
            val compositionLocals = composer.G()
            val modifier = androidx.compose.ui.c_2.e(composer, columnModifier)

            val nodeCompanion = g_2.P
            val columnConstructor = nodeCompanion.a()

            if (composer.z() !is H0.g_2) {
                k_2.c()
            }
            composer.w()
            if (composer.q()) {
                composer.e(columnConstructor)
            } else {
                composer.J()
            }

            val columnUpdater = M1_2.a(composer)
            M1_2.c(columnUpdater, columnPolicy, nodeCompanion.e())
            M1_2.c(columnUpdater, compositionLocals, nodeCompanion.g())
            val columnHashSetter = nodeCompanion.b()
            if (columnUpdater.q() || columnUpdater.h() != compositeKey) {
                columnUpdater.M(compositeKey)
                columnUpdater.I(compositeKey, columnHashSetter)
            }
            M1_2.c(columnUpdater, modifier, nodeCompanion.f())

            val columnScope = m_2.a

            // ===== companyName Text =====
            val nameTextModifier = androidx.compose.foundation.layout.p_2.m(
                s_2.h(modifierCompanion, 0.0f, 1, null),
                0.0f, i_2.h(5), 0.0f, 0.0f, 13, null
            )

            // A null user and a null companyName both give the empty string here.
            val companyNameValue: String = user?.companyName ?: ""
            r1_2.b(
                companyNameValue, nameTextModifier, 0L, y_2.f(18), null, F1.q_2.b.b(), null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 199728, 0, 131028
            )

            // ===== Divider =====
            val dividerModifier = androidx.compose.foundation.layout.p_2.m(
                modifierCompanion, 0.0f, i_2.h(padding), 0.0f, i_2.h(padding), 5, null
            )
            // The same colour resource is used again by both vertical dividers in the row, so all
            // three dividers share one colour.
            val dividerColor = w1.c_2.a(2131100540, composer, 6)
            O_2.a(dividerModifier, 0.0f, dividerColor, composer, 6, 2)

            // ===== Row with 3 items =====
            val rowFillModifier = s_2.h(modifierCompanion, 0.0f, 1, null)
            val verticalAlignment = alignmentCompanion.i()

            // The row takes its arrangement and alignment from b() and i(), not from the column's
            // g() and k().
            val rowPolicy = Y_2.b(
                arrangement.b(),
                verticalAlignment,
                composer,
                54
            )

            val rowCompositeKey = k_2.a(composer, 0)
            val rowLocals = composer.G()
            val rowModifier = androidx.compose.ui.c_2.e(composer, rowFillModifier)

            val rowNodeConstructor = nodeCompanion.a()
            if (composer.z() !is H0.g_2) {
                k_2.c()
            }
            composer.w()
            if (composer.q()) {
                composer.e(rowNodeConstructor)
            } else {
                composer.J()
            }

            val rowUpdater = M1_2.a(composer)
            M1_2.c(rowUpdater, rowPolicy, nodeCompanion.e())
            M1_2.c(rowUpdater, rowLocals, nodeCompanion.g())
            val rowHashSetter = nodeCompanion.b()
            if (rowUpdater.q() || rowUpdater.h() != rowCompositeKey) {
                rowUpdater.M(rowCompositeKey)
                rowUpdater.I(rowCompositeKey, rowHashSetter)
            }
            M1_2.c(rowUpdater, rowModifier, nodeCompanion.f())

            val rowScope = c0_2.a

            // ===== Item 1 - totalReport =====
            val item1Modifier = a0_2.a(rowScope, s_2.h(modifierCompanion, 0.0f, 1, null), 1.0f, false, 2, null)
            val totalReportLabel = w1.k_2.a(2131952840, composer, 6)
            // Kotlin's toString on a nullable value gives the text null when either user or
            // totalReport is null; a value of 12 becomes 12.
            val totalReportValue = (user?.totalReport).toString()
            fragment.CompanyInfoItem(
                item1Modifier,
                totalReportLabel,
                totalReportValue,
                composer,
                4096,
                0
            )

            // Both vertical dividers use this height of 50: one sits between items one and two,
            // the other between items two and three.
            val dividerHeight = 50f
            O_2.b(
                s_2.i(modifierCompanion, i_2.h(dividerHeight)),
                0.0f,
                w1.c_2.a(2131100540, composer, 6),
                composer,
                6,
                2
            )

            // ===== Item 2 - totalUsers =====
            val item2Modifier = a0_2.a(rowScope, s_2.h(modifierCompanion, 0.0f, 1, null), 1.0f, false, 2, null)
            val totalUsersLabel = w1.k_2.a(2131952254, composer, 6)
            val totalUsersValue = (user?.totalUsers).toString()
            fragment.CompanyInfoItem(
                item2Modifier,
                totalUsersLabel,
                totalUsersValue,
                composer,
                4096,
                0
            )

            O_2.b(
                s_2.i(modifierCompanion, i_2.h(dividerHeight)),
                0.0f,
                w1.c_2.a(2131100540, composer, 6),
                composer,
                6,
                2
            )

            // ===== Item 3 - Expired =====
            val item3Modifier = a0_2.a(rowScope, s_2.h(modifierCompanion, 0.0f, 1, null), 1.0f, false, 2, null)
            val expiredLabel = w1.k_2.a(2131952346, composer, 6)
            // The safe-call check lets user and cidbInfo be smart-cast on the next line; if any
            // link is null the value is a dash, so a user with no cidbInfo shows -.
            val expiredValue = if (user?.cidbInfo?.expired != null) {
                Util.simpleFormattedDate(Date(user.cidbInfo.expired))
            } else {
                "-"
            }

            fragment.CompanyInfoItem(
                item3Modifier,
                expiredLabel,
                expiredValue,
                composer,
                4096,
                0
            )

            // Ends the row group, so the button below becomes the column's next child under the
            // three items rather than a fourth item in the row.
            composer.S()

            // ===== Button =====
            val buttonFillModifier = s_2.h(modifierCompanion, 0.0f, 1, null)
            val buttonStart = i_2.h(padding)
            val buttonEnd = i_2.h(padding)
            val buttonBottom = i_2.h(20)
            // The start and end padding reuse 15, with 25 above the button and 20 below it.
            val buttonModifier = androidx.compose.foundation.layout.p_2.l(
                buttonFillModifier,
                buttonStart,
                i_2.h(25),
                buttonEnd,
                buttonBottom
            )

            val buttonDefaults = v0.q_2.a
            val colorCompanion = A0_2.b
            val buttonColors = buttonDefaults.a(
                colorCompanion.a(),
                colorCompanion.h(),
                0L,
                0L,
                composer,
                v0.q_2.l shl 12 or 54,
                12
            )

            // onClick is the handler from the constructor, passed straight through; the button's
            // inner content comes from the shared ComposableSingletons lambda, so its label is not
            // set here.
            v0.s_2.a(
                onClick,
                buttonModifier,
                false,
                null,
                null,
                n0.g_2.d(i_2.h(8)),
                null,
                buttonColors,
                null,
                `ComposableSingletons$ProfileFragmentKt`.INSTANCE.`getLambda_2$app_bdbRelease`(),
                composer,
                805306368,
                348
            )

            // Closes the column; together with the row's S() above, this matches every w() call in
            // this method.
            composer.S()

            if (q_2.H()) {
                q_2.P()
            }
        }
    }
}
