/*
 * Serializable health record: technician, project, content and creation time strings plus an
 * integer state code.
 */
package com.yt.massage.bean.classity;

import java.io.Serializable;

public class HealthRecordInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String technicianName, projectName, content, createTime;

    public int state; // 444 失败, 0成功
}
