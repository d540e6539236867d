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

-- taxpayers' registration details (tax registration information of the auxiliary pages)
ALTER TABLE DJ_NSRXX ADD COLUMN IF NOT EXISTS FDDBRXM VARCHAR(100);
ALTER TABLE DJ_NSRXX ADD COLUMN IF NOT EXISTS ZCDZ VARCHAR(500);
ALTER TABLE DJ_NSRXX ADD COLUMN IF NOT EXISTS DJRQ DATE;

-- tax types registered for a taxpayer
CREATE TABLE IF NOT EXISTS DJ_SZDJXX (
    DJXH VARCHAR(20) NOT NULL,
    ZSXMMC VARCHAR(100) NOT NULL,
    ZSPMMC VARCHAR(100),
    SL DECIMAL(8, 4),
    YXQQ DATE,
    YXQZ DATE
);

-- business registration of a new taxpayer (establishment registration, tag 1) and its investors
-- (tag 2)
CREATE TABLE IF NOT EXISTS DJ_GSDJXX (
    NSRSBH VARCHAR(20) NOT NULL,
    NSRMC VARCHAR(200),
    FDDBRXM VARCHAR(100),
    ZCDZ VARCHAR(500),
    ZCZB DECIMAL(18, 2),
    JYFW VARCHAR(1000),
    CLRQ DATE
);

CREATE TABLE IF NOT EXISTS DJ_TZFXX (
    NSRSBH VARCHAR(20) NOT NULL,
    TZFMC VARCHAR(200) NOT NULL,
    ZJHM VARCHAR(30),
    TZBL DECIMAL(8, 4),
    TZJE DECIMAL(18, 2)
);

-- registration changes (BGXM_DM: DM_DJ_BGXM) and accounting system filings of a taxpayer
CREATE TABLE IF NOT EXISTS DJ_BGDJXX (
    NSRSBH VARCHAR(20) NOT NULL,
    BGXM_DM VARCHAR(10) NOT NULL,
    BGQNR VARCHAR(500),
    BGHNR VARCHAR(500),
    BGRQ DATE
);

CREATE TABLE IF NOT EXISTS DJ_CWKJZDBA (
    NSRSBH VARCHAR(20) NOT NULL,
    CWKJZD VARCHAR(200) NOT NULL,
    KJHSRJ VARCHAR(200),
    BARQ DATE
);

-- natural persons by identity card number
CREATE TABLE IF NOT EXISTS DJ_ZRRXX (
    ZJHM VARCHAR(30) PRIMARY KEY,
    XM VARCHAR(100) NOT NULL,
    XB VARCHAR(2),
    CSRQ DATE,
    ZZ VARCHAR(500)
);

-- abnormal taxpayers elsewhere, by the identity number of the person behind them
CREATE TABLE IF NOT EXISTS DJ_YDFZCH (
    ZJHM VARCHAR(30) NOT NULL,
    NSRSBH VARCHAR(20),
    NSRMC VARCHAR(200),
    SWJG_DM VARCHAR(11),
    RDRQ DATE
);

-- online service hall stand-ins: attachments of applications (WJLJ the stored file's path) and
-- the invoice kinds approved for taxpayers
CREATE TABLE IF NOT EXISTS WSSQ_FBZL (
    SQXH VARCHAR(32) NOT NULL,
    SWSX_DM VARCHAR(10),
    FBZL_DM VARCHAR(10) NOT NULL,
    FBZLMC VARCHAR(200),
    WJLJ VARCHAR(500) NOT NULL
);

CREATE TABLE IF NOT EXISTS FP_PZHD (
    DJXH VARCHAR(20) NOT NULL,
    FPZL_DM VARCHAR(10) NOT NULL,
    FPZLMC VARCHAR(200),
    DZKPXE DECIMAL(18, 2),
    MYGPSL INT,
    MCLPBS INT
);

-- the attachment view address (kept where the database holds its own)
INSERT INTO DM_XTCS (XTCS_DM, XTCS_Z) SELECT '90001', '/wtgl/dbsx/viewPic?path='
    WHERE NOT EXISTS (SELECT 1 FROM DM_XTCS WHERE XTCS_DM = '90001');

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

-- core tax system: invoice kinds, invoice codes, warehouses (KFGLY_DM the officer keeping one)
-- and their stock, the kinds approved for a taxpayer (MCLPBS books at a time) and its purchasers
CREATE TABLE IF NOT EXISTS DM_FP_FPZL (
    FPZL_DM VARCHAR(10) PRIMARY KEY,
    FPZLMC VARCHAR(200) NOT NULL,
    FPME DECIMAL(18, 2),
    JLDW_DM VARCHAR(4),
    SKBZ VARCHAR(1),
    TDHY_DM VARCHAR(6),
    FPLB_DM VARCHAR(4)
);

CREATE TABLE IF NOT EXISTS FP_FPDM (
    FP_DM VARCHAR(20) PRIMARY KEY,
    FPZL_DM VARCHAR(10) NOT NULL,
    PHCD VARCHAR(2),
    ZPPZ_DM VARCHAR(2)
);

CREATE TABLE IF NOT EXISTS FP_KF (
    FPKF_DM VARCHAR(20) PRIMARY KEY,
    SSSWJG_DM VARCHAR(11) NOT NULL,
    KFGLY_DM VARCHAR(20) NOT NULL
);

CREATE TABLE IF NOT EXISTS FP_KFKC (
    KFKCUUID VARCHAR(32) PRIMARY KEY,
    FPKF_DM VARCHAR(20) NOT NULL,
    FPZL_DM VARCHAR(10) NOT NULL,
    FP_DM VARCHAR(20) NOT NULL,
    FPQSHM VARCHAR(20) NOT NULL,
    FPZZHM VARCHAR(20) NOT NULL,
    BS INT NOT NULL
);

CREATE TABLE IF NOT EXISTS FP_PZHD_GPR (
    DJXH VARCHAR(20) NOT NULL,
    GPRXM VARCHAR(100) NOT NULL,
    SFZJHM VARCHAR(30) NOT NULL
);

-- core tax system: invoices issued (FPSL books, RQ yyyy-MM-dd); a range is issued once
CREATE TABLE IF NOT EXISTS FP_FPLY (
    FP_DM VARCHAR(20) NOT NULL,
    FPQSHM VARCHAR(20) NOT NULL,
    FPZZHM VARCHAR(20),
    FPZL_DM VARCHAR(10) NOT NULL,
    FPSL INT NOT NULL,
    MBFS INT,
    DJXH VARCHAR(20) NOT NULL,
    NSRSBH VARCHAR(20),
    GPRXM VARCHAR(100),
    SFZJHM VARCHAR(30),
    FPKF_DM VARCHAR(20),
    SJJG VARCHAR(11),
    LRR_DM VARCHAR(20),
    RQ VARCHAR(10) NOT NULL,
    PRIMARY KEY (FP_DM, FPQSHM)
);

-- online service hall: invoice kinds (MBFS copies per book), the invoice lines of an
-- application (BS books or FS copies asked, HFFS copies issued) and the rows issued
CREATE TABLE IF NOT EXISTS WSSQ_PTFP_PZXX (
    FPZL_DM VARCHAR(10) PRIMARY KEY,
    FPZLMC VARCHAR(200),
    MBFS INT NOT NULL
);

CREATE TABLE IF NOT EXISTS WSSQ_FPFS_SQMX (
    SQXH VARCHAR(32) NOT NULL,
    FPZL_DM VARCHAR(10) NOT NULL,
    BS INT,
    FS INT,
    LQFS VARCHAR(2),
    GPRXM VARCHAR(100),
    HFFS INT,
    CZRY_DM VARCHAR(20),
    CLSJ TIMESTAMP
);

CREATE TABLE IF NOT EXISTS WSSQ_FPFS_HFMX (
    SQXH VARCHAR(32) NOT NULL,
    DJXH VARCHAR(20),
    FPZL_DM VARCHAR(10) NOT NULL,
    ZSLBS INT,
    MBFS INT,
    HFBS INT NOT NULL,
    LRSJ TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- == statistics ==

-- handling states of the workflow's applications (WSLZ_GZL_LCSL.BLZT_DM)
CREATE TABLE IF NOT EXISTS DM_WSLZ_BLZT (
    BLZT_DM VARCHAR(2) PRIMARY KEY,
    BLZTMC VARCHAR(100) NOT NULL
);

-- the states the workflow sets (kept where the database holds its own)
INSERT INTO DM_WSLZ_BLZT (BLZT_DM, BLZTMC)
SELECT V.BLZT_DM, V.BLZTMC FROM (VALUES ('00', '未办理'), ('01', '已办理'), ('02', '不予受理'),
    ('03', '已受理'), ('04', '审核通过'), ('06', '补正资料')) V(BLZT_DM, BLZTMC)
WHERE NOT EXISTS (SELECT 1 FROM DM_WSLZ_BLZT B WHERE B.BLZT_DM = V.BLZT_DM);

-- taxpayers' sign-ins to the online service hall: the taxpayer's authority, the way of
-- signing in (DLFS_DM) and the time (DLSJ 'yyyy-MM-dd HH:mm:ss')
CREATE TABLE IF NOT EXISTS WSLZ_NSR_DLRZ (
    XH BIGINT AUTO_INCREMENT PRIMARY KEY,
    DJXH VARCHAR(20),
    NSRSBH VARCHAR(20) NOT NULL,
    SWJG_DM VARCHAR(11) NOT NULL,
    DLFS_DM VARCHAR(2),
    DLSJ VARCHAR(19) NOT NULL
);

-- == three-in-one registration ==

-- registrations taken over from the business registration (the tax collection table): the
-- taxpayer, its region and authority, and the review result (SHJG_DM 1 approved, 2 rejected;
-- LSBZ 1 closed as history, FZSJ the date of issue)
CREATE TABLE IF NOT EXISTS SZHY_NSRXX (
    SQH VARCHAR(32) PRIMARY KEY,
    NSRMC VARCHAR(200) NOT NULL,
    FDDBRXM VARCHAR(100),
    ZCDZ VARCHAR(500),
    XZQH_DM VARCHAR(6),
    SWJG_DM VARCHAR(11),
    SQRQ DATE DEFAULT CURRENT_DATE,
    NSRSBH VARCHAR(20),
    FZSJ DATE,
    SHJG_DM VARCHAR(1),
    SHR_ID VARCHAR(20),
    SHRXM VARCHAR(100),
    SHYJ VARCHAR(2000),
    LSBZ VARCHAR(1) DEFAULT '0'
);

-- branches and investors of a registration
CREATE TABLE IF NOT EXISTS SZHY_FZJG (
    SQH VARCHAR(32) NOT NULL,
    XH INT NOT NULL,
    FZJGMC VARCHAR(200),
    FZJGDZ VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS SZHY_TZF (
    SQH VARCHAR(32) NOT NULL,
    XH INT NOT NULL,
    TZFMC VARCHAR(200),
    ZJHM VARCHAR(30),
    TZBL DECIMAL(5, 2)
);

-- == staff assignment ==

-- == mail orders ==

-- the online service hall's mail orders: one per application to mail (SQXH), the recipient,
-- and the handling state CLZT (YjEnum.Clzt: 6 printed, 7 handed over)
CREATE TABLE IF NOT EXISTS WSSQ_YJDD (
    DDH VARCHAR(32) PRIMARY KEY,
    SQXH VARCHAR(32) NOT NULL,
    SJR VARCHAR(100),
    SJRDH VARCHAR(20),
    SJDZ VARCHAR(500),
    CLZT VARCHAR(2)
);

-- the invoices of an application to mail
CREATE TABLE IF NOT EXISTS WSSQ_YJFP (
    SQXH VARCHAR(32) NOT NULL,
    FPDM VARCHAR(20),
    FPHM VARCHAR(20),
    FPZLMC VARCHAR(200),
    FS INT
);
