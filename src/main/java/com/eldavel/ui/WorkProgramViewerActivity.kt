/*
 * Shows one work program PDF on a Compose screen and lets the user pass the downloaded file to an
 * outside viewer app. setupData reads a WorkProgramItem from the launch intent into programItem.
 * onCreate sets WorkProgramViewerScreen as the content: a top bar with the title and a back button
 * around WorkProgramViewer. WorkProgramViewer streams the PDF from the item's path with an
 * Authorization header and shows a spinner until it loads, then a button that hands the local file
 * to showPdfViewer. showPdfViewer shares the file through a FileProvider URI, and if no app can
 * open it, a dialog offers openMarketPlace.
 */
package com.eldavel.ui

import com.rizzi.bouquet.ResourceType
import com.rizzi.bouquet.VerticalPDFReader
import com.rizzi.bouquet.rememberVerticalPdfReaderState
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import net.engawapg.lib.zoomable.rememberZoomState
import com.eldavel.base.BaseComposeActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.WorkProgramItem
import com.eldavel.presentation.WorkProgramViewModel
import com.eldavel.util.DialogUtil
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.eldavel.R
import java.io.File
import javax.inject.Inject
import net.engawapg.lib.zoomable.zoomable

class WorkProgramViewerActivity : BaseComposeActivity() {
    companion object {
        /**
         * Key for the launch intent extra; callers must put a WorkProgramItem Parcelable under it,
         * or setupData leaves programItem unset.
         */
        const val EXTRA_WORK_PROGRAM_ITEM = "extra-work-program-item"
    }

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Only setupData assigns this. Reading it before that assignment throws
     * UninitializedPropertyAccessException, so the composition in onCreate depends on setupData
     * having run first.
     */
    private lateinit var programItem: WorkProgramItem

    @Inject
    lateinit var viewModel: WorkProgramViewModel

    private fun openMarketPlace() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The market scheme URI opens the store listing for the package id given in the query
        // string.
        intent.data = Uri.parse("market://details?id=com.google.android.apps.pdfviewer")
        startActivity(intent)
    }

    fun showPdfViewer(file: File) {
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for this authority.
        val uri = FileProvider.getUriForFile(this, "com.lapor.bdb.provider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        // Assigning flags replaces any earlier value, so the read grant must be added after this
        // line; swapping the order would drop the grant and the viewer could not read the URI.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val intentChooser = Intent.createChooser(intent, getString(R.string.text_select_document))
        // The check runs on the plain intent rather than the chooser, because the chooser is only
        // useful when at least one activity matches the PDF intent.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intentChooser)
        } else {
            // No installed app can open the PDF: offer to get a viewer from the store
            val text = getString(R.string.str_pdf_intent_dialog_content)
            DialogUtil.showConfirmationDialog(this, text, R.string.str_pdf_intent_dialog_positive,
                R.string.text_cancel, imageHeaderRes = R.drawable.logo_bdb
            ) {
                openMarketPlace()
            }
        }
    }

    @Composable
    fun WorkProgramViewer(modifier: Modifier = Modifier, programItem: WorkProgramItem) {
        val url = programItem.path
        // Wraps the item's token, sent as is, into a one-entry header map for the remote PDF
        // request.
        val headers = programItem.authHeaderToken.let {
            return@let hashMapOf(Pair("Authorization", it))
        }
        val pdfResource = ResourceType.Remote(url, headers)

        // This state holds the load status and the downloaded file that the spinner and the button
        // below read.
        val pdfState = rememberVerticalPdfReaderState(pdfResource, false)
        Box(modifier = modifier) {
            VerticalPDFReader(
                pdfState,
                Modifier.padding(bottom = 70.dp).matchParentSize().zoomable(rememberZoomState())
            )
            // The spinner shows while isLoaded is false. The open button replaces it once isLoaded is true.
            if (!pdfState.isLoaded) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(36.dp),
                    color = Color.Black
                )
            } else {
                val buttonModifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 10.dp)
                    .align(Alignment.BottomCenter)
                    .height(46.dp)
                val colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White
                )
                Button(onClick = {
                    pdfState.file?.let {
                        showPdfViewer(it)
                    }
                }, modifier = buttonModifier, shape = RoundedCornerShape(
                    size = 30.dp
                ), colors =  colors) {
                    Text(text = stringResource(id = R.string.schedule_create), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun WorkProgramViewerScreen(modifier: Modifier = Modifier, programItem: WorkProgramItem) {
        Scaffold(
            modifier,
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = "${programItem.name} - ${programItem.parentName}", modifier = Modifier.padding(start = 16.dp, end = 16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
                    },
                    navigationIcon = {
                        FloatingActionButton(onClick = {
                            finish()
                        }, modifier = Modifier.padding(start = 16.dp).size(46.dp), shape = CircleShape, containerColor = Color.White, contentColor = Color.Black) {
                            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_back), contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
            },
            containerColor = Color.White,
            content = { paddingValues ->
                WorkProgramViewer(modifier = Modifier.fillMaxSize().padding(paddingValues), programItem)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content lambda reads programItem when it is first composed, so the value must
        // already be assigned by then.
        setContent(
            content = {
                WorkProgramViewerScreen(programItem = programItem)
            }
        )
    }

    override fun setupData() {
        // From API 33 the typed getter returns a WorkProgramItem directly. Older versions use the
        // untyped getter below.
        val extraItem: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_WORK_PROGRAM_ITEM, WorkProgramItem::class.java)
        } else {
            val parcelable = intent.getParcelableExtra<Parcelable>(EXTRA_WORK_PROGRAM_ITEM)
            // The type check turns an extra of another type into null, which avoids a
            // ClassCastException.
            if (parcelable is WorkProgramItem) parcelable else null
        }
        // When the extra is missing or of the wrong type, programItem stays unassigned.
        extraItem?.let {
            programItem = extraItem as WorkProgramItem
        }
    }
}
