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

-- workflow: opinions given on tasks (RWBH) or on a whole instance (LCSLID)
CREATE TABLE IF NOT EXISTS WSLZ_GZL_SPJL (
    XH BIGINT AUTO_INCREMENT PRIMARY KEY,
    LCSLID VARCHAR(32),
    RWBH VARCHAR(32),
    BLYJ_DM VARCHAR(2),
    BLYJSM VARCHAR(2000),
    BLRY_DM VARCHAR(20),
    BLSJ TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- regions (administrative divisions)
CREATE TABLE IF NOT EXISTS DM_GY_XZQH (
    XZQH_DM VARCHAR(6) PRIMARY KEY,
    XZQHMC VARCHAR(200) NOT NULL
);

-- three-in-one registration: region to registering authority
CREATE TABLE IF NOT EXISTS SZHY_SWJGDQH (
    XZQH_DM VARCHAR(6) NOT NULL,
    SWJG_DQH VARCHAR(20),
    XZQHMC VARCHAR(200),
    SWJG_DM VARCHAR(11),
    SWJGMC VARCHAR(200)
);

-- VAT relief taken by taxpayers (JMZC_DM: 01 small-scale taxpayer, 02 small and micro
-- enterprise, 03 key groups' start-ups and employment)
CREATE TABLE IF NOT EXISTS SB_ZZS_JMXX (
    DJXH VARCHAR(20) NOT NULL,
    JMZC_DM VARCHAR(2) NOT NULL,
    JMRQ DATE NOT NULL,
    JMJE DECIMAL(18, 2) NOT NULL
);

-- == code tables ==

-- matters: review mode, handling mode, assignment mode, days to accept and to approve
CREATE TABLE IF NOT EXISTS CS_SWSX (
    SWSX_DM VARCHAR(10) PRIMARY KEY,
    SXSHFS_DM VARCHAR(2),
    BLFS_DM VARCHAR(2),
    RWFPFS_DM VARCHAR(2),
    SLSX VARCHAR(4),
    SPSX VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS DM_SWSX (
    SWSX_DM VARCHAR(10) PRIMARY KEY,
    SWSXMC VARCHAR(200) NOT NULL
);

-- officers handling a matter at an authority, by task type (01 accept, 02 approve)
CREATE TABLE IF NOT EXISTS CS_SWSXRYPZ (
    SWSX_DM VARCHAR(10) NOT NULL,
    SWJG_DM VARCHAR(11) NOT NULL,
    XH VARCHAR(20) NOT NULL,
    RWLX_DM VARCHAR(2) NOT NULL,
    BLRY_DM VARCHAR(20) NOT NULL
);

-- legal basis of matters
CREATE TABLE IF NOT EXISTS CS_FLFG (
    SWSX_DM VARCHAR(10) NOT NULL,
    XH VARCHAR(10) NOT NULL,
    FLFG_BH VARCHAR(50),
    FLFG_MC VARCHAR(500)
);

-- holidays (dates yyyy-MM-dd)
CREATE TABLE IF NOT EXISTS CS_GY_JJR (
    SWJG_DM VARCHAR(11),
    YYYF VARCHAR(7),
    JJRQSRQ VARCHAR(10) NOT NULL,
    JJRZZRQ VARCHAR(10),
    JJRBZ VARCHAR(1)
);

-- notice text of matters needing no acceptance
CREATE TABLE IF NOT EXISTS CS_MSLSWSXTZ (
    SWSX_DM VARCHAR(10) PRIMARY KEY,
    FLFG_BH VARCHAR(50),
    SWSXTZS_NR VARCHAR(2000)
);

-- system settings (90000 document service address, 90001 attachment view address)
CREATE TABLE IF NOT EXISTS DM_XTCS (
    XTCS_DM VARCHAR(20) PRIMARY KEY,
    XTCS_Z VARCHAR(500)
);

-- changed items of a registration change; MSLMSHBZ N: handled at once, Y: no acceptance
CREATE TABLE IF NOT EXISTS DM_DJ_BGXM (
    YWSX_DM VARCHAR(10) PRIMARY KEY,
    YWSXMC VARCHAR(200),
    MSLMSHBZ VARCHAR(1)
);

-- attachments required for registration changes, preference filings and matters
CREATE TABLE IF NOT EXISTS CS_BGDJ_FBZL (
    BGXM_DM VARCHAR(10) NOT NULL,
    FBZL_DM VARCHAR(10) NOT NULL,
    SFBB VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS CS_YHBA_FBZL (
    YHSX_DM VARCHAR(10) NOT NULL,
    FBZL_DM VARCHAR(10) NOT NULL,
    SFBB VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS CS_FBZL_PZB (
    SWSX_DM VARCHAR(10) NOT NULL,
    YWSX_DM VARCHAR(10),
    FBZL_DM VARCHAR(10) NOT NULL,
    SFBB VARCHAR(1)
);

-- streets and towns of a region
CREATE TABLE IF NOT EXISTS DM_JDXZ (
    JDXZ_DM VARCHAR(12) PRIMARY KEY,
    JDXZMC VARCHAR(200) NOT NULL,
    XZQH_DM VARCHAR(6)
);

-- industries (a tree)
CREATE TABLE IF NOT EXISTS DM_GY_HY (
    HY_DM VARCHAR(6) PRIMARY KEY,
    HYMC VARCHAR(200) NOT NULL,
    SJHY_DM VARCHAR(6)
);

-- == common lookups (code tables) ==

-- == pending items ==

-- == workflow ==

-- tax matter notices issued for applications
CREATE TABLE IF NOT EXISTS WSLZ_SWSXTZS (
    XH BIGINT AUTO_INCREMENT PRIMARY KEY,
    SQXH VARCHAR(32),
    SWJG_DM VARCHAR(11),
    JG VARCHAR(100),
    ZG VARCHAR(32),
    FLYJ VARCHAR(4000),
    SWSXTZS_NR VARCHAR(2000),
    CJSJ TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- the online service hall's income tax preference filings (stand-in QysdsYhsxBaDAOImpl)
CREATE TABLE IF NOT EXISTS QYSDS_YHSXBA (
    SQXH VARCHAR(32) PRIMARY KEY,
    BAZT VARCHAR(2)
);

-- == invoice issuance ==

-- == statistics ==

-- == three-in-one registration ==

-- == staff assignment ==

-- == mail orders ==
