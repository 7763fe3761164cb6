/*
 * Declares the Room database that owns every table listed below and hands out the DAOs used to
 * read and write them. Room's annotation processor generates a concrete subclass that builds the
 * schema from the entity classes and implements each abstract accessor with a generated DAO. An
 * instance comes from Room's database builder, as with any RoomDatabase subclass, and the tables
 * are then reached through these accessors.
 */
package com.eldavel.db;

import androidx.room.Database;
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
import com.eldavel.entity.Branch;
import com.eldavel.entity.Category;
import com.eldavel.entity.Contractor;
import com.eldavel.entity.Defect;
import com.eldavel.entity.DefectScore;
import com.eldavel.entity.DetectAccuracy;
import com.eldavel.entity.DisasterPhoto;
import com.eldavel.entity.District;
import com.eldavel.entity.Form;
import com.eldavel.entity.InspectionCategory;
import com.eldavel.entity.InspectionCategoryItem;
import com.eldavel.entity.InspectionQuantity;
import com.eldavel.entity.InspectionReport;
import com.eldavel.entity.InspectionReportAi;
import com.eldavel.entity.Notification;
import com.eldavel.entity.ObjectDetection;
import com.eldavel.entity.Photo;
import com.eldavel.entity.QuantityVillageRoad;
import com.eldavel.entity.R02QuantityItem;
import com.eldavel.entity.Report;
import com.eldavel.entity.Route;
import com.eldavel.entity.State;
import com.eldavel.entity.Tools;
import com.eldavel.tracking.TrackingPoint;
import com.eldavel.entity.Type;
import com.eldavel.entity.UserRole;
import com.eldavel.entity.WarningCheck;
import com.eldavel.entity.WarningCheckItem;

/**
 * Each class in entities becomes one table; the list holds 28 entries and includes TrackingPoint
 * from the tracking package rather than entity. Adding, removing or altering an entity changes the
 * schema, so version must rise with it, and Room then needs a migration path from the older
 * version before it can open an existing database file.
 */
@Database(
        entities = {
                State.class,
                District.class,
                Route.class,
                Category.class,
                Type.class,
                Form.class,
                Tools.class,
                Report.class,
                Photo.class,
                UserRole.class,
                Branch.class,
                R02QuantityItem.class,
                Contractor.class,
                WarningCheck.class,
                WarningCheckItem.class,
                InspectionReport.class,
                InspectionCategory.class,
                InspectionCategoryItem.class,
                Defect.class,
                InspectionQuantity.class,
                Notification.class,
                ObjectDetection.class,
                DetectAccuracy.class,
                DisasterPhoto.class,
                TrackingPoint.class,
                QuantityVillageRoad.class,
                DefectScore.class,
                InspectionReportAi.class
        },
        version = 22
)
public abstract class EldaVelDatabase extends RoomDatabase {
    // Each accessor returns the DAO implementation Room generates for this database; not every
    // entity has one here, since Form, Tools and Contractor, for example, are tables with no
    // matching accessor in this class.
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
