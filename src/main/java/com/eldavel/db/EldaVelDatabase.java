package com.eldavel.db;

import androidx.room.RoomDatabase;

import com.eldavel.db.dao.BranchDao;
import com.eldavel.db.dao.CategoryDao;
import com.eldavel.db.dao.DisasterPhotoDao;
import com.eldavel.db.dao.DistrictDao;
import com.eldavel.db.dao.ImageDao;
import com.eldavel.db.dao.InspectionCategoryDao;
import com.eldavel.db.dao.InspectionReportAiDao;
import com.eldavel.db.dao.InspectionReportDao;
import com.eldavel.db.dao.NotificationDao;
import com.eldavel.db.dao.QuantityVillageRoadDao;
import com.eldavel.db.dao.ReportDao;
import com.eldavel.db.dao.RouteDao;
import com.eldavel.db.dao.StateDao;
import com.eldavel.db.dao.TrackingPointDao;
import com.eldavel.db.dao.UserRoleDao;

/**
 * Abstract, with no bodies for the DAO accessors, so a concrete subclass must supply all fifteen.
 */
public abstract class EldaVelDatabase extends RoomDatabase {
    public abstract DistrictDao districtDao();
    public abstract InspectionReportDao inspectionReportDao();
    public abstract InspectionReportAiDao inspectionReportAiDao();
    public abstract ReportDao reportDao();
    public abstract ImageDao imageDao();
    public abstract RouteDao routeDao();
    public abstract StateDao stateDao();
    public abstract CategoryDao categoryDao();
    public abstract InspectionCategoryDao inspectionCategoryDao();
    public abstract QuantityVillageRoadDao quantityVillageRoadDao();
    public abstract TrackingPointDao trackingPointDao();
    public abstract UserRoleDao userRoleDao();
    /**
     * BranchDao_Impl takes a RoomDatabase in its constructor, so an instance of this class can back it.
     */
    public abstract BranchDao branchDao();
    public abstract DisasterPhotoDao disasterPhotoDao();
    public abstract NotificationDao notificationDao();

}
