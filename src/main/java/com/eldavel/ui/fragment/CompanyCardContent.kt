/*
 * Builds a company card as a composable lambda from a company name and a CidbInfo. The card is
 * three nested nodes: a box, then a column inside it, then a row inside the column. The column
 * passes the name and the row passes the info's id and formatted expiry to r1_2.b calls. When the
 * skip test passes the whole body is bypassed. Otherwise each node goes through the same
 * z()/w()/q() set-up sequence and the nodes are closed in reverse order at the end. All values
 * come from the constructor arguments, so showing different data needs a new instance.
 */
package com.eldavel.ui.fragment

import H0.M1_2
import H0.k_2
import H0.n_2
import H0.q_2
import M1.i_2
import M1.y_2
import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.ui.e_2
import b1.A0_2
import b1.p0_2
import c0.D_2
import com.eldavel.entity.CidbInfo
import com.eldavel.util.Util
import h0.Y_2
import h0.a0_2
import h0.c0_2
import h0.d0_2
import h0.m_2
import h1.d_2
import java.util.Date
import kotlin.jvm.internal.Lambda
import t1.g_2
import v0.r1_2
import w1.c_2
import w1.l_2

class CompanyCardContent(
    private val companyName: String?,
    private val info: CidbInfo
) : Lambda<Unit>(2), (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 11) == 2 && composer.x()) {
            composer.D()
        } else {
            if (q_2.H()) {
                // The Q call here and the P call at the end are both guarded by q_2.H(), so they
                // run as a pair or not at all.
                q_2.Q(3125103, changed, -1, "com.eldavel.ui.fragment.ProfileFragment.CompanyCard.<anonymous> (ProfileFragment.kt:639)")
            }
            val modifierCompanion = e_2.a_5
            // Full-width box with a two-color gradient background, 150 high
            val boxModifier = s_2.i(
                b_2.b(
                    s_2.h(modifierCompanion, 0.0f, 1, null),
                    p0_2.a_2.c(
                        p0_2.b,
                        qb.s_2.q(arrayOf(A0_2.i(c_2.a(2131099710, composer, 6)), A0_2.i(c_2.a(2131099709, composer, 6)))),
                        0L, 0L, 0, 14, null
                    ),
                    null, 0.0f, 6, null
                ),
                i_2.h(150)
            )
            // Copies the constructor fields into locals before the nested node code reads them.
            val name = this.companyName
            val cidbInfo = this.info
            val alignmentCompanion = U0.c_2.a

            // === Box ===
            val boxPolicy = f_2.h(alignmentCompanion.o(), false)
            // Taken before the box node is set up and compared after it, to decide whether the key
            // setter has to run.
            val boxKeyHash = k_2.a(composer, 0)
            val boxLocals = composer.G()
            val boxMaterialized = androidx.compose.ui.c_2.e(composer, boxModifier)
            val nodeCompanion = g_2.P
            val boxConstructor = nodeCompanion.a()
            // When the composer's z() is not an H0.g_2, k_2.c() is called and the set-up then
            // continues regardless.
            if (composer.z() !is H0.g_2) {
                k_2.c()
            }
            composer.w()
            // q() decides between e(boxConstructor), which is handed the node factory, and J();
            // exactly one of the two runs on each pass.
            if (composer.q()) {
                composer.e(boxConstructor)
            } else {
                composer.J()
            }
            val boxUpdater = M1_2.a(composer)
            M1_2.c(boxUpdater, boxPolicy, nodeCompanion.e())
            M1_2.c(boxUpdater, boxLocals, nodeCompanion.g())
            val boxKeySetter = nodeCompanion.b()
            // The key setter runs when q() is true or the stored h() differs from boxKeyHash; for
            // example, a stored 7 against a new 9 writes 9, while equal values with q() false skip
            // both M and I.
            if (boxUpdater.q() || boxUpdater.h() != boxKeyHash) {
                boxUpdater.M(boxKeyHash)
                boxUpdater.I(boxKeyHash, boxKeySetter)
            }
            // The materialized modifier is applied after the policy, the locals and the key; the
            // column and the row repeat this same order.
            M1_2.c(boxUpdater, boxMaterialized, nodeCompanion.f())
            val boxScope = h_2.a

            // === Column ===
            val horizontalPadding = 20f
            val paddingStart = i_2.h(horizontalPadding)
            val paddingEnd = i_2.h(horizontalPadding)
            val verticalPadding = 25f
            val columnModifier = androidx.compose.foundation.layout.p_2.h(
                modifierCompanion,
                androidx.compose.foundation.layout.p_2.d(paddingStart, i_2.h(verticalPadding), paddingEnd, i_2.h(verticalPadding))
            )
            val arrangement = h0.b_2.a
            // The column gets its arrangement from g() and its alignment from k(), while the row
            // below uses f() and l().
            val columnPolicy = h0.i_2.a(arrangement.g(), alignmentCompanion.k(), composer, 0)
            val columnKeyHash = k_2.a(composer, 0)
            val columnLocals = composer.G()
            val columnMaterialized = androidx.compose.ui.c_2.e(composer, columnModifier)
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
            M1_2.c(columnUpdater, columnLocals, nodeCompanion.g())
            val columnKeySetter = nodeCompanion.b()
            if (columnUpdater.q() || columnUpdater.h() != columnKeyHash) {
                columnUpdater.M(columnKeyHash)
                columnUpdater.I(columnKeyHash, columnKeySetter)
            }
            M1_2.c(columnUpdater, columnMaterialized, nodeCompanion.f())
            val columnScope = m_2.a
            D_2.b(l_2.b(d_2.k, 2131231346, composer, 56), null, null, null, null, 0.0f, null, composer, 48, 124)
            d0_2.a(h0.k_2.a(columnScope, modifierCompanion, 1.0f, false, 2, null), composer, 0)
            // A null companyName falls back to the empty string, so this call always receives a
            // non-null value.
            r1_2.b(name ?: "", null, c_2.a(2131100549, composer, 6), y_2.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)

            // === Row ===
            val rowPolicy = Y_2.b(arrangement.f(), alignmentCompanion.l(), composer, 0)
            val rowKeyHash = k_2.a(composer, 0)
            val rowLocals = composer.G()
            val rowMaterialized = androidx.compose.ui.c_2.e(composer, modifierCompanion)
            val rowConstructor = nodeCompanion.a()
            if (composer.z() !is H0.g_2) {
                k_2.c()
            }
            composer.w()
            if (composer.q()) {
                composer.e(rowConstructor)
            } else {
                composer.J()
            }
            val rowUpdater = M1_2.a(composer)
            M1_2.c(rowUpdater, rowPolicy, nodeCompanion.e())
            M1_2.c(rowUpdater, rowLocals, nodeCompanion.g())
            val rowKeySetter = nodeCompanion.b()
            if (rowUpdater.q() || rowUpdater.h() != rowKeyHash) {
                rowUpdater.M(rowKeyHash)
                rowUpdater.I(rowKeyHash, rowKeySetter)
            }
            M1_2.c(rowUpdater, rowMaterialized, nodeCompanion.f())
            val rowScope = c0_2.a
            val id = cidbInfo.id
            val idColor = c_2.a(2131100549, composer, 6)
            // Only the id gets a modifier, built from rowScope with fill width and factor 1.0f;
            // the expiry call below passes null in that slot.
            val idModifier = a0_2.a(rowScope, s_2.h(modifierCompanion, 0.0f, 1, null), 1.0f, false, 2, null)
            val fontWeightCompanion = F1.q_2.b
            val idWeight = fontWeightCompanion.b()
            r1_2.b(id, idModifier, idColor, y_2.f(14), null, idWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024)
            // Date reads cidbInfo.expired as milliseconds since the epoch, so 86400000 means one
            // day after 1 January 1970 UTC; Util.simpleFormattedDate chooses how that date is
            // written.
            val expiredText = Util.simpleFormattedDate(Date(cidbInfo.expired))
            val expiredColor = c_2.a(2131100549, composer, 6)
            val expiredWeight = fontWeightCompanion.b()
            r1_2.b(expiredText, null, expiredColor, y_2.f(14), null, expiredWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
            // These three S() calls close the row, then the column, then the box, which is the
            // reverse of the order the three w() calls started them.
            composer.S()
            composer.S()
            composer.S()
            if (q_2.H()) {
                q_2.P()
            }
        }
    }
}
