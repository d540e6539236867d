-- wscl_database: applied at every start; each statement keeps what the database holds.
-- Sections by part; a part that needs more columns on a shared table adds them in its own
-- section with ALTER TABLE ... ADD COLUMN IF NOT EXISTS.

-- == shared: tax authorities, staff, taxpayers, applications, workflow ==

-- tax authorities: an 11-digit code, its superior, level (JGJC_DM), kind (SWJGBZ), region
CREATE TABLE IF NOT EXISTS DM_GY_SWJG (
    SWJG_DM VARCHAR(11) PRIMARY KEY,
    SWJGMC VARCHAR(200) NOT NULL,
    SWJGJG VARCHAR(100),
    SJSWJG_DM VARCHAR(11),
    JGJC_DM VARCHAR(2),
    SWJGBZ VARCHAR(1) DEFAULT '0',
    XZQHSZ_DM VARCHAR(6)
);

-- officers (tax staff) and their post
CREATE TABLE IF NOT EXISTS DM_GY_SWRY (
    SWRY_DM VARCHAR(20) PRIMARY KEY,
    SWRYXM VARCHAR(100) NOT NULL,
    SWJG_DM VARCHAR(11) NOT NULL,
    CZGW_DM VARCHAR(10)
);

-- taxpayers
CREATE TABLE IF NOT EXISTS DJ_NSRXX (
    DJXH VARCHAR(20) PRIMARY KEY,
    NSRSBH VARCHAR(20) NOT NULL,
    NSRMC VARCHAR(200),
    ZGSWJ_DM VARCHAR(11),
    SWJG_DM VARCHAR(11),
    SJGSDQ VARCHAR(11)
);

-- applications filed in the online service hall; SQSJ is the application's JSON
CREATE TABLE IF NOT EXISTS WSSQ_SQXX (
    SQXH VARCHAR(32) PRIMARY KEY,
    SWSX_DM VARCHAR(10) NOT NULL,
    DJXH VARCHAR(20),
    NSRSBH VARCHAR(20),
    SQSJ CLOB,
    BLZT_DM VARCHAR(2),
    CZZT_DM VARCHAR(2),
    TSXX VARCHAR(2000),
    SQRQ TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- workflow: the number sequence, process instances and their tasks
CREATE SEQUENCE IF NOT EXISTS SEQ_WSLZ_XH START WITH 1000;

CREATE TABLE IF NOT EXISTS WSLZ_GZL_LCSL (
    LCSLID VARCHAR(32) PRIMARY KEY,
    SQXH VARCHAR(32),
    SWSX_DM VARCHAR(10),
    DJXH VARCHAR(20),
    SQR VARCHAR(20),
    CJSJ VARCHAR(19),
    BJSJ VARCHAR(19),
    BLZT_DM VARCHAR(2),
    SLLSH VARCHAR(32),
    SXSHFS_DM VARCHAR(2)
);

CREATE TABLE IF NOT EXISTS WSLZ_GZL_LZRW (
    RWBH VARCHAR(32) PRIMARY KEY,
    LCSLID VARCHAR(32) NOT NULL,
    BLRY_DM VARCHAR(20),
    SWJG_DM VARCHAR(11),
    RWLX_DM VARCHAR(2),
    BLQX VARCHAR(10),
    BLSJ VARCHAR(19),
    RWZT_DM VARCHAR(2),
    CJSJ TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- == common lookups (code tables) ==

-- == pending items ==

-- == workflow ==

-- == invoice issuance ==

-- == statistics ==

-- == three-in-one registration ==

-- == staff assignment ==

-- == mail orders ==
