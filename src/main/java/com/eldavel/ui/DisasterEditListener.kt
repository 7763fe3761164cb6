/*
 * Connects the disaster update bottom sheet to the detail activity. The sheet reads its mode,
 * initial data and title from here, then calls one of three onUpdate overloads depending on the
 * input kind: a selected id, a single text value or three depth values. Each overload builds an
 * EditDisasterBody keyed by the activity's disasterId, with a field-name string in type, and
 * passes it to activity.disasterViewModel.editDetailDisaster. No state is kept beyond the
 * constructor arguments.
 */
package com.eldavel.ui

import com.eldavel.R
import com.eldavel.bottomsheet.DisasterEditMode
import com.eldavel.bottomsheet.UpdateDisasterBottomSheet
import com.eldavel.entity.DetailDisaster
import com.eldavel.rest.body.EditDisasterBody

class DisasterEditListener(private val editMode: DisasterEditMode, private val sheet: UpdateDisasterBottomSheet,
                           private val detail : DetailDisaster, private val activity : DetailDisasterActivity
                           ) : UpdateDisasterBottomSheet.EditListener
{
    override fun editMode(): DisasterEditMode = editMode

    override fun initData(): DetailDisaster = detail

    override fun onUpdate(selectedId: Int)
    {
        // Only RouteStatus maps to "status_route"; every other mode that reaches this overload is
        // sent as "disaster_type".
        val fieldEdit =
        when (editMode)
        {
            DisasterEditMode.RouteStatus -> "status_route"
            else -> "disaster_type"
        }
        val requestBody = EditDisasterBody(
            disasterId = activity.disasterId,
            type = fieldEdit
        )
        // Only the id field matching the mode is set, so a RouteStatus request carries statusId
        // and leaves typeId at its default.
        if (editMode == DisasterEditMode.DisasterType)
        {
            requestBody.typeId = selectedId
        }
        if (editMode == DisasterEditMode.RouteStatus)
        {
            requestBody.statusId = selectedId
        }
        activity.disasterViewModel.editDetailDisaster(requestBody)
    }

    override fun title(): String
    {
        // The when has no else branch, so it compiles only while these six cases cover every
        // DisasterEditMode, and a new mode needs a title here.
        return when(editMode)
        {
            DisasterEditMode.DisasterType -> sheet.getString(R.string.title_disaster_type)
            DisasterEditMode.RouteStatus -> sheet.getString(R.string.title_route_status)
            DisasterEditMode.InputSection -> sheet.getString(R.string.title_disaster_section)
            DisasterEditMode.InputArea -> sheet.getString(R.string.title_area_involve)
            DisasterEditMode.InputDepth -> sheet.getString(R.string.title_water_depth)
            DisasterEditMode.InputNotes -> sheet.getString(R.string.title_disaster_remarks)
        }
    }

    override fun onUpdate(newValue: String)
    {
        // InputSection sends "section" and InputArea sends "area_involve"; any other mode falls to
        // "remark".
        val fieldEdit =
            when (editMode)
            {
                DisasterEditMode.InputSection -> "section"
                DisasterEditMode.InputArea -> "area_involve"
                else -> "remark"
            }
        val requestBody = EditDisasterBody(
            disasterId = activity.disasterId,
            type = fieldEdit
        )
        if (editMode == DisasterEditMode.InputSection)
        {
            requestBody.section = newValue
        }
        if (editMode == DisasterEditMode.InputArea)
        {
            // The area text is stored in the meter field of the body.
            requestBody.meter = newValue
        }
        if (editMode == DisasterEditMode.InputNotes)
        {
            requestBody.remark = newValue
        }
        activity.disasterViewModel.editDetailDisaster(requestBody)
    }

    override fun onUpdate(startDepth: String, endDepth: String, maxVehicle: String)
    {
        // All three strings are sent unchanged under "water_depth", with endDepth going to
        // waterDepthCurrent and maxVehicle to waterDepthMax.
        val requestBody = EditDisasterBody(
            disasterId = activity.disasterId,
            type = "water_depth",
            waterDepthStart = startDepth,
            waterDepthCurrent = endDepth,
            waterDepthMax = maxVehicle
        )
        activity.disasterViewModel.editDetailDisaster(requestBody)
    }
}
