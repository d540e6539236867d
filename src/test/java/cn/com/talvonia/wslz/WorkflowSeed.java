/*
 * Seeds the workflow tests' shared reference rows into the application's in-memory database and
 * offers a one-value query helper. start hands the fixed rows to WslzServer.start, which boots the
 * server only on first use. It then runs the caller's own rows after them on the same database.
 * one opens its own connection for each call.
 */
package cn.com.talvonia.wslz;

import cn.com.talvonia.platform.commons.utils.DateUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

/** The workflow tests' common rows; tomorrow and the day after are holidays. */
public final class WorkflowSeed {

    /**
     * Today's date as yyyy-MM-dd text, taken once when the class loads; the holiday row below and
     * the tests' expected deadlines are both derived from it, so they agree on the same day.
     */
    public static final String TODAY = DateUtil.getDateStr("yyyy-MM-dd");

    /**
     * Nine insert statements, one per table; the CS_GY_JJR row puts TODAY plus one day and TODAY
     * plus two days into its two date columns, and taxpayer D001 sits under 11301020000.
     */
    private static final String[] ROWS = {
        "INSERT INTO DM_GY_SWJG (SWJG_DM, SWJGMC, SWJGJG) VALUES ('11301020000', 'County A', 'Ji A'), ('11301030000', 'County B', 'Ji B')",
        "INSERT INTO DM_GY_SWRY VALUES ('a01', 'A1', '11301020000', '01'), ('s01', 'S1', '11301020000', '02')",
        "INSERT INTO DJ_NSRXX (DJXH, NSRSBH, NSRMC, ZGSWJ_DM) VALUES ('D001', 'N001', 'Taxpayer One', '11301020000')",
        "INSERT INTO CS_SWSX VALUES ('110409', '02', '01', '01', '2', '1'), ('110201', '02', '01', '02', '1', '1'), ('110301', '02', '01', '01', '1', '1'), ('110210', '02', '01', '01', '1', '1'), ('110601', '01', '01', '01', '1', '1')",
        "INSERT INTO DM_SWSX VALUES ('110409', 'Preference filing'), ('110210', 'Invoice issue')",
        "INSERT INTO CS_SWSXRYPZ VALUES ('110409', '11301020000', '1', '01', 'a01'), ('110409', '11301020000', '2', '01', 'a02'), ('110409', '11301020000', '1', '02', 's01'), ('110409', '11301020000', '2', '02', 's02'), ('110210', '11301030000', '1', '01', 'a02')",
        "INSERT INTO CS_GY_JJR VALUES (NULL, NULL, '" + DateUtil.addDays(TODAY, 1) + "', '" + DateUtil.addDays(TODAY, 2) + "', 'Y')",
        "INSERT INTO CS_FLFG VALUES ('110409', '1', 'F1', 'Law 27'), ('110409', '2', 'F2', 'Rule 85'), ('110601', '1', 'F3', 'Law 9')",
        "INSERT INTO CS_MSLSWSXTZ VALUES ('110601', 'F3', 'Registered.')" };

    private WorkflowSeed() {
    }

    /**
     * With no arguments only the shared rows are run.
     */
    public static void start(String... rows) throws Exception {
        WslzServer.start(ROWS);
        WslzServer.sql(rows);
    }

    /**
     * Uses the same sa user and empty password as WslzServer.sql.
     */
    public static String one(String sql) throws SQLException {
        try (Connection connection = DriverManager.getConnection(WslzServer.DB_URL, "sa", "");
             ResultSet rs = connection.createStatement().executeQuery(sql)) {
            // Only the first column of the first row is read; further rows are ignored, and a
            // query with no rows answers null.
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
