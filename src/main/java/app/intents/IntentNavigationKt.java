/*
 * Supplies static entry points that fill in default argument values and then pass each call on to
 * the matching IntentFactory method, returning the Intent or TaskStackBuilder that the factory
 * builds. Every method takes the factory, a Context and the explicit arguments, followed by an int
 * mask and a trailing Object. A set bit of value 2^k replaces the k-th argument after the factory
 * with its fixed default, counting the Context as position 0. Bits for arguments that have no
 * default are ignored. The trailing Object must be null, or the method throws
 * UnsupportedOperationException before it reaches the factory. The class has no fields, so no
 * state carries over between calls.
 */
package app.intents;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;

import java.util.Collections;

import com.eldavel.entity.BaseReport;
import com.eldavel.entity.DetailInstruction;
import com.eldavel.entity.EditInspectionMetaData;
import com.eldavel.entity.EditMetaData;
import com.eldavel.entity.Expert;
import com.eldavel.entity.InspectionDraft;
import com.eldavel.entity.JKRReport;
import com.eldavel.entity.MonthlyReport;
import com.eldavel.entity.News;
import com.eldavel.entity.ProgramParam;
import com.eldavel.entity.RemoteReport;
import com.eldavel.entity.Report;
import com.eldavel.entity.TermItem;
import com.eldavel.presentation.TrackingMode;
import com.eldavel.ui.ValidationActivity;
import com.eldavel.ui.WebActivity;
import com.eldavel.util.IntentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * IntentFactory 메서드에 기본 인자를 채워 위임하는 정적 함수 모음.
 * 비트 마스크 i 의 각 비트는 해당 인자를 기본값으로 대체함을 뜻합니다.
 */
public abstract class IntentNavigationKt {

    /**
     * Only bit 4, which maps to updateView as the third argument after the factory, is honoured
     * here, and it forces updateView to false. A mask of 6 still passes disasterId unchanged,
     * because bit 2 has no default in this method.
     */
    public static TaskStackBuilder createTaskStackBuilderDetailReportActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Integer disasterId,
            boolean updateView,
            int i,
            @Nullable Object obj) {

        // A non-null trailing object is rejected at once, so callers on this default-filling path
        // must pass null here; when they don't, the factory is not called.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createTaskStackBuilderDetailReportActivity");
        } else {
            // Bitwise AND tests a single flag. With i = 4 or i = 12 the result is non-zero and
            // updateView becomes false; with i = 0 or i = 8 the caller's value is kept.
            if ((i & 4) != 0) {
                updateView = false;
            }
            return intentFactory.createTaskStackBuilderDetailReportActivity(
                    context, disasterId, updateView);
        }
    }

    /**
     * Same shape as the detail-report builder above: bit 4 resets updateView to false, and
     * warningId is forwarded exactly as given, including null.
     */
    public static TaskStackBuilder createTaskStackBuilderDetailWarningInboxActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Integer warningId,
            boolean updateView,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createTaskStackBuilderDetailWarningInboxActivity");
        } else {
            if ((i & 4) != 0) {
                updateView = false;
            }
            return intentFactory.createTaskStackBuilderDetailWarningInboxActivity(
                    context, warningId, updateView);
        }
    }

    /**
     * Three trailing arguments have defaults: bit 8 sets userId to 0, bit 16 clears report and bit
     * 32 sets closeable to false, while param and url are forwarded untouched. For example, i = 40
     * (8 + 32) yields userId 0 and closeable false and keeps the caller's report.
     */
    public static TaskStackBuilder createTaskStackBuilderWebActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable String param,
            @Nullable String url,
            @Nullable Integer userId,
            @Nullable MonthlyReport report,
            boolean closeable,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createTaskStackBuilderWebActivity");
        } else {
            // The 0 is boxed into a non-null Integer, so the factory receives a value rather than
            // null for userId.
            if ((i & 8) != 0) {
                userId = 0;
            }
            if ((i & 16) != 0) {
                report = null;
            }
            if ((i & 32) != 0) {
                closeable = false;
            }
            return intentFactory.createTaskStackBuilderWebActivity(
                    context, param, url, userId, report, closeable);
        }
    }

    /**
     * Bits 2 through 16 cover all four optional arguments: supplierId becomes 0, suppliers an
     * empty list, readOnly false and currentVendorName null. Collections.emptyList() is immutable,
     * so adding to the defaulted suppliers list throws UnsupportedOperationException.
     */
    public static Intent createIntentCreateCompanyActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Integer supplierId,
            @Nullable List suppliers,
            boolean readOnly,
            @Nullable String currentVendorName,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentCreateCompanyActivity");
        } else {
            if ((i & 2) != 0) {
                supplierId = 0;
            }
            if ((i & 4) != 0) {
                // suppliers defaults to Collections.emptyList(), not to a new ArrayList like the photo
                // and sub-item defaults.
                suppliers = Collections.emptyList();
            }
            if ((i & 8) != 0) {
                readOnly = false;
            }
            if ((i & 16) != 0) {
                currentVendorName = null;
            }
            return intentFactory.createIntentCreateCompanyActivity(
                    context, supplierId, suppliers, readOnly, currentVendorName);
        }
    }

    /**
     * Bit 2 sets expertId to 0 and bit 4 clears expert, so a mask of 6 forwards (context, 0,
     * null).
     */
    public static Intent createIntentCreateExpertActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Integer expertId,
            @Nullable Expert expert,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentCreateExpertActivity");
        } else {
            if ((i & 2) != 0) {
                expertId = 0;
            }
            if ((i & 4) != 0) {
                expert = null;
            }
            return intentFactory.createIntentCreateExpertActivity(
                    context, expertId, expert);
        }
    }

    /**
     * Every argument after the Context has a default: bits 2 and 4 turn internalCall and
     * useCloseTransition off, and bits 8 and 16 clear metaData and draft. Passing i = 30 sends
     * (context, false, false, null, null) to the factory.
     */
    public static Intent createIntentCreateInspectionActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            boolean internalCall,
            boolean useCloseTransition,
            @Nullable EditInspectionMetaData metaData,
            @Nullable InspectionDraft draft,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentCreateInspectionActivity");
        } else {
            if ((i & 2) != 0) {
                internalCall = false;
            }
            if ((i & 4) != 0) {
                useCloseTransition = false;
            }
            if ((i & 8) != 0) {
                metaData = null;
            }
            if ((i & 16) != 0) {
                draft = null;
            }
            return intentFactory.createIntentCreateInspectionActivity(
                    context, internalCall, useCloseTransition, metaData, draft);
        }
    }

    /**
     * damageType at position 1 has no default, so bit 2 is ignored. Bits 4, 8, 16 and 32 give
     * programParam null, isEdit false, metaData null and apiId null in that order.
     */
    public static Intent createIntentCreateReportActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            int damageType,
            @Nullable ProgramParam programParam,
            boolean isEdit,
            @Nullable EditMetaData metaData,
            @Nullable Integer apiId,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentCreateReportActivity");
        } else {
            if ((i & 4) != 0) {
                programParam = null;
            }
            if ((i & 8) != 0) {
                isEdit = false;
            }
            if ((i & 16) != 0) {
                metaData = null;
            }
            if ((i & 32) != 0) {
                apiId = null;
            }
            return intentFactory.createIntentCreateReportActivity(
                    context, damageType, programParam, isEdit, metaData, apiId);
        }
    }

    /**
     * Bits 2 and 16 reset the booleans forceEdit and isEdit to false, and bits 4 and 8 clear
     * metaData and warningId. Here warningId defaults to null, whereas the detail-site method
     * below defaults it to 0.
     */
    public static Intent createIntentCreateWarningSiteActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            boolean forceEdit,
            @Nullable EditMetaData metaData,
            @Nullable Integer warningId,
            boolean isEdit,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentCreateWarningSiteActivity");
        } else {
            if ((i & 2) != 0) {
                forceEdit = false;
            }
            if ((i & 4) != 0) {
                metaData = null;
            }
            if ((i & 8) != 0) {
                warningId = null;
            }
            if ((i & 16) != 0) {
                isEdit = false;
            }
            return intentFactory.createIntentCreateWarningSiteActivity(
                    context, forceEdit, metaData, warningId, isEdit);
        }
    }

    /**
     * Only the last argument is optional: bit 16 clears search, while year, month and termItem
     * (bits 2, 4 and 8) are forwarded as passed. A mask of 30 therefore behaves like 16.
     */
    public static Intent createIntentDailyReportSearchActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            int year,
            @Nullable String month,
            @Nullable TermItem termItem,
            @Nullable String search,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentDailyReportSearchActivity");
        } else {
            if ((i & 16) != 0) {
                search = null;
            }
            return intentFactory.createIntentDailyReportSearchActivity(
                    context, year, month, termItem, search);
        }
    }

    /**
     * Bit 4 clears detailInstruction, and bit 8 sets focusStep to 1 rather than to 0 or null.
     * instructionId has no default and is forwarded even when null.
     */
    public static Intent createIntentDetailInstructionActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Integer instructionId,
            @Nullable DetailInstruction detailInstruction,
            @Nullable Integer focusStep,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentDetailInstructionActivity");
        } else {
            if ((i & 4) != 0) {
                detailInstruction = null;
            }
            if ((i & 8) != 0) {
                focusStep = 1;
            }
            return intentFactory.createIntentDetailInstructionActivity(
                    context, instructionId, detailInstruction, focusStep);
        }
    }

    /**
     * Bit 4 forces expandDetail to false; disasterId is forwarded as given, so a null id reaches
     * the factory unchanged.
     */
    public static Intent createIntentDetailReportActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Integer disasterId,
            boolean expandDetail,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentDetailReportActivity");
        } else {
            if ((i & 4) != 0) {
                expandDetail = false;
            }
            return intentFactory.createIntentDetailReportActivity(
                    context, disasterId, expandDetail);
        }
    }

    /**
     * Bit 2 clears remoteReport and bit 4 sets warningId to 0, so a fully defaulted call with i =
     * 6 forwards (context, null, 0).
     */
    public static Intent createIntentDetailWarningSiteActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable RemoteReport remoteReport,
            @Nullable Integer warningId,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentDetailWarningSiteActivity");
        } else {
            if ((i & 2) != 0) {
                remoteReport = null;
            }
            if ((i & 4) != 0) {
                warningId = 0;
            }
            return intentFactory.createIntentDetailWarningSiteActivity(
                    context, remoteReport, warningId);
        }
    }

    /**
     * Bit 2 sets disasterId to 0 and bit 4 turns historyScreen off. With i = 2 only the id is
     * replaced, and the caller's historyScreen flag is kept.
     */
    public static Intent createIntentDisasterPhotoActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Integer disasterId,
            boolean historyScreen,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentDisasterPhotoActivity");
        } else {
            if ((i & 2) != 0) {
                disasterId = 0;
            }
            if ((i & 4) != 0) {
                historyScreen = false;
            }
            return intentFactory.createIntentDisasterPhotoActivity(
                    context, disasterId, historyScreen);
        }
    }

    /**
     * imageUrl and photos have no defaults. Bit 8 sets readOnly to false, and bits 16 and 32 set
     * pageIndex and startIndex to -1 rather than 0. For example, i = 48 gives both indices -1
     * while readOnly keeps the caller's value.
     */
    public static Intent createIntentImageViewerActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable String imageUrl,
            @Nullable List photos,
            boolean readOnly,
            @Nullable Integer pageIndex,
            int startIndex,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentImageViewerActivity");
        } else {
            if ((i & 8) != 0) {
                readOnly = false;
            }
            if ((i & 16) != 0) {
                pageIndex = -1;
            }
            if ((i & 32) != 0) {
                startIndex = -1;
            }
            return intentFactory.createIntentImageViewerActivity(
                    context, imageUrl, photos, readOnly, pageIndex, startIndex);
        }
    }

    /**
     * Bit 4 replaces title with a fixed string literal, and report is forwarded as given. When bit
     * 4 is clear, any title, null included, is passed on unchanged.
     */
    public static Intent createIntentInstructionImageActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable BaseReport report,
            @Nullable String title,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentInstructionImageActivity");
        } else {
            if ((i & 4) != 0) {
                title = "sebelum";
            }
            return intentFactory.createIntentInstructionImageActivity(
                    context, report, title);
        }
    }

    /**
     * Bit 2 clears phoneNumber, so i = 2 forwards (context, null) whatever number was passed in.
     */
    public static Intent createIntentLoginActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable String phoneNumber,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentLoginActivity");
        } else {
            if ((i & 2) != 0) {
                phoneNumber = null;
            }
            return intentFactory.createIntentLoginActivity(context, phoneNumber);
        }
    }

    /**
     * packageId is a primitive with no default, so bit 2 is ignored; bit 4 clears packageEntity.
     */
    public static Intent createIntentPackageFormActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            int packageId,
            @Nullable com.eldavel.entity.Package packageEntity,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentPackageFormActivity");
        } else {
            if ((i & 4) != 0) {
                packageEntity = null;
            }
            return intentFactory.createIntentPackageFormActivity(
                    context, packageId, packageEntity);
        }
    }

    /**
     * All five arguments after the Context are optional: photos becomes a new empty ArrayList,
     * imageUrl null, selectable and readOnly false, and startPosition -1. For example, i = 34 (2 +
     * 32) yields a fresh empty list and position -1 and keeps the other three as passed.
     */
    public static Intent createIntentPhotoOptionActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable List photos,
            @Nullable String imageUrl,
            boolean selectable,
            boolean readOnly,
            int startPosition,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentPhotoOptionActivity");
        } else {
            if ((i & 2) != 0) {
                // A new ArrayList is created on each defaulted call, so a defaulted list is never
                // shared between two intents built here.
                photos = new ArrayList<>();
            }
            if ((i & 4) != 0) {
                imageUrl = null;
            }
            if ((i & 8) != 0) {
                selectable = false;
            }
            if ((i & 16) != 0) {
                readOnly = false;
            }
            if ((i & 32) != 0) {
                startPosition = -1;
            }
            return intentFactory.createIntentPhotoOptionActivity(
                    context, photos, imageUrl, selectable, readOnly, startPosition);
        }
    }

    /**
     * Bit 4 sets startPosition to 0, unlike the photo-option and image-viewer methods, whose
     * position defaults are -1; photos is forwarded as given.
     */
    public static Intent createIntentPhotoViewerActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable List photos,
            int startPosition,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentPhotoViewerActivity");
        } else {
            if ((i & 4) != 0) {
                startPosition = 0;
            }
            return intentFactory.createIntentPhotoViewerActivity(
                    context, photos, startPosition);
        }
    }

    /**
     * Bit 2 sets mode to 0, bit 8 sets readOnly to false and bit 16 sets subItems to a new mutable
     * ArrayList. packageId (bit 4) has no default, so it is forwarded as passed, null included.
     */
    public static Intent createIntentRemoteQuantityListActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Integer mode,
            @Nullable Integer packageId,
            boolean readOnly,
            @Nullable List subItems,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentRemoteQuantityListActivity");
        } else {
            if ((i & 2) != 0) {
                mode = 0;
            }
            if ((i & 8) != 0) {
                readOnly = false;
            }
            if ((i & 16) != 0) {
                subItems = new ArrayList<>();
            }
            return intentFactory.createIntentRemoteQuantityListActivity(
                    context, mode, packageId, readOnly, subItems);
        }
    }

    /**
     * Bit 4 sets type to 0; report is forwarded unchanged.
     */
    public static Intent createIntentReportImageActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Report report,
            @Nullable Integer type,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentReportImageActivity");
        } else {
            if ((i & 4) != 0) {
                type = 0;
            }
            return intentFactory.createIntentReportImageActivity(
                    context, report, type);
        }
    }

    /**
     * Bit 4 sets isReleased to true. It is the only boolean in this class whose default is true
     * rather than false, so leaving it out is not the same as passing false.
     */
    public static Intent createIntentReportTmpViewerActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Report report,
            boolean isReleased,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentReportTmpViewerActivity");
        } else {
            if ((i & 4) != 0) {
                isReleased = true;
            }
            return intentFactory.createIntentReportTmpViewerActivity(
                    context, report, isReleased);
        }
    }

    /**
     * Every argument after the Context can be defaulted: bit 2 clears report, bit 4 turns
     * useDrawing off and bit 8 clears metaData. So i = 14 forwards (context, null, false, null).
     */
    public static Intent createIntentReportToolsActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Report report,
            boolean useDrawing,
            @Nullable EditMetaData metaData,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentReportToolsActivity");
        } else {
            if ((i & 2) != 0) {
                report = null;
            }
            if ((i & 4) != 0) {
                useDrawing = false;
            }
            if ((i & 8) != 0) {
                metaData = null;
            }
            return intentFactory.createIntentReportToolsActivity(
                    context, report, useDrawing, metaData);
        }
    }

    /**
     * Bit 2 sets mode to 0; otherwise the caller's mode is forwarded unchanged.
     */
    public static Intent createIntentSearchMapActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            int mode,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentSearchMapActivity");
        } else {
            if ((i & 2) != 0) {
                mode = 0;
            }
            return intentFactory.createIntentSearchMapActivity(context, mode);
        }
    }

    /**
     * Bit 4 sets flags to 0. report, at bit 2, has no default and is forwarded as passed.
     */
    public static Intent createIntentTakePhotoTipsActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable Report report,
            @Nullable Integer flags,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentTakePhotoTipsActivity");
        } else {
            if ((i & 4) != 0) {
                flags = 0;
            }
            return intentFactory.createIntentTakePhotoTipsActivity(
                    context, report, flags);
        }
    }

    /**
     * Bit 4 turns bringToFront off. mode, at bit 2, has no default, so a null mode reaches the
     * factory as passed.
     */
    public static Intent createIntentTrackingService(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable TrackingMode mode,
            boolean bringToFront,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentTrackingService");
        } else {
            if ((i & 4) != 0) {
                bringToFront = false;
            }
            return intentFactory.createIntentTrackingService(
                    context, mode, bringToFront);
        }
    }

    /**
     * Bit 2 replaces validationMode with ValidationMode.PhoneValidation, bits 8 and 32 turn
     * editable and fromSettings off, and bit 16 clears note; value (bit 4) has no default. For
     * example, i = 2 changes only the mode and keeps every other argument.
     */
    public static Intent createIntentValidationActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable ValidationActivity.ValidationMode validationMode,
            @Nullable String value,
            boolean editable,
            @Nullable String note,
            boolean fromSettings,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentValidationActivity");
        } else {
            if ((i & 2) != 0) {
                validationMode = ValidationActivity.ValidationMode.PhoneValidation;
            }
            if ((i & 8) != 0) {
                editable = false;
            }
            if ((i & 16) != 0) {
                note = null;
            }
            if ((i & 32) != 0) {
                fromSettings = false;
            }
            return intentFactory.createIntentValidationActivity(
                    context, validationMode, value, editable, note, fromSettings);
        }
    }

    /**
     * Here the mask parameter is named mask, and an extra int requestCode comes before it: bit 2
     * clears remoteReport, bit 4 sets flags to 0 and bit 8 sets requestCode to 110. With mask = 12
     * the call forwards the caller's remoteReport, flags 0 and request code 110.
     */
    public static Intent createIntentWarningSiteImageActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @Nullable RemoteReport remoteReport,
            @Nullable Integer flags,
            int requestCode,
            int mask,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentWarningSiteImageActivity");
        } else {
            if ((mask & 2) != 0) {
                remoteReport = null;
            }
            if ((mask & 4) != 0) {
                flags = 0;
            }
            if ((mask & 8) != 0) {
                requestCode = 110;
            }
            return intentFactory.createIntentWarningSiteImageActivity(
                    context, remoteReport, flags, requestCode);
        }
    }

    /**
     * This method takes the most arguments. webViewParams is required, and bits 4 through 128
     * default flags to 0, monthlyReport, news and jkrReport to null, and closeable and fullScreen
     * to false. For example, i = 240 (16 + 32 + 64 + 128) clears news and jkrReport and turns both
     * booleans off, while flags and monthlyReport keep the caller's values.
     */
    public static Intent createIntentWebActivity(
            @NonNull IntentFactory intentFactory,
            @NonNull Context context,
            @NonNull WebActivity.WebViewParam webViewParams,
            @Nullable Integer flags,
            @Nullable MonthlyReport monthlyReport,
            @Nullable News news,
            @Nullable JKRReport jkrReport,
            boolean closeable,
            boolean fullScreen,
            int i,
            @Nullable Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntentWebActivity");
        } else {
            if ((i & 4) != 0) {
                flags = 0;
            }
            if ((i & 8) != 0) {
                monthlyReport = null;
            }
            if ((i & 16) != 0) {
                news = null;
            }
            if ((i & 32) != 0) {
                jkrReport = null;
            }
            if ((i & 64) != 0) {
                closeable = false;
            }
            if ((i & 128) != 0) {
                fullScreen = false;
            }
            return intentFactory.createIntentWebActivity(
                    context, webViewParams, flags, monthlyReport, news, jkrReport, closeable, fullScreen);
        }
    }
}
