-- Beijing: Lines 1 and 4, and the Line 2 loop, counterclockwise (inner loop) towards higher positions.
-- Built into the asset "beijing" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('zh', '中文');

CREATE TABLE types (type TEXT, name TEXT, namezh TEXT);
INSERT INTO types VALUES
  ('subway', 'Subway', '地铁');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namezh TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('1', 'subway', 'Line 1', '1号线', '1', 'fcwt', '194', '58', '48', 'Y'),
  ('2', 'subway', 'Line 2', '2号线', '2', 'fcwt', '0', '96', '152', 'Y'),
  ('4', 'subway', 'Line 4', '4号线', '4', 'fcwt', '0', '140', '149', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('L1', '1', '19', '', '28', '', 'both', 'Y'),
  ('L2', '2', '1', '', '18', '', 'loop', 'Y'),
  ('L4', '4', '29', '', '35', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namezh TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "L1" TEXT, "L2" TEXT, "L4" TEXT);
INSERT INTO stations VALUES
  ('1', 'Xizhimen', '西直门', '39.9406', '116.3555', 'Y', '', NULL, 1, 5),
  ('2', 'Chegongzhuang', '车公庄', '39.9325', '116.3540', 'Y', '', NULL, 2, NULL),
  ('3', 'Fuchengmen', '阜成门', '39.9236', '116.3562', 'Y', '', NULL, 3, NULL),
  ('4', 'Fuxingmen', '复兴门', '39.9071', '116.3568', 'Y', '', 4, 4, NULL),
  ('5', 'Changchunjie', '长椿街', '39.8994', '116.3631', 'Y', '', NULL, 5, NULL),
  ('6', 'Xuanwumen', '宣武门', '39.8997', '116.3743', 'Y', '', NULL, 6, 8),
  ('7', 'Hepingmen', '和平门', '39.8997', '116.3842', 'Y', '', NULL, 7, NULL),
  ('8', 'Qianmen', '前门', '39.8997', '116.3979', 'Y', '', NULL, 8, NULL),
  ('9', 'Chongwenmen', '崇文门', '39.9010', '116.4170', 'Y', '', NULL, 9, NULL),
  ('10', 'Beijing Railway Station', '北京站', '39.9046', '116.4272', 'Y', '', NULL, 10, NULL),
  ('11', 'Jianguomen', '建国门', '39.9081', '116.4353', 'Y', '', 10, 11, NULL),
  ('12', 'Chaoyangmen', '朝阳门', '39.9241', '116.4349', 'Y', '', NULL, 12, NULL),
  ('13', 'Dongsishitiao', '东四十条', '39.9335', '116.4344', 'Y', '', NULL, 13, NULL),
  ('14', 'Dongzhimen', '东直门', '39.9410', '116.4343', 'Y', '', NULL, 14, NULL),
  ('15', 'Yonghegong Lama Temple', '雍和宫', '39.9490', '116.4171', 'Y', '', NULL, 15, NULL),
  ('16', 'Andingmen', '安定门', '39.9490', '116.4078', 'Y', '', NULL, 16, NULL),
  ('17', 'Guloudajie', '鼓楼大街', '39.9489', '116.3945', 'Y', '', NULL, 17, NULL),
  ('18', 'Jishuitan', '积水潭', '39.9487', '116.3735', 'Y', '', NULL, 18, NULL),
  ('19', 'Pingguoyuan', '苹果园', '39.9262', '116.1775', 'Y', '', 1, NULL, NULL),
  ('20', 'Gongzhufen', '公主坟', '39.9073', '116.3099', 'Y', '', 2, NULL, NULL),
  ('21', 'Military Museum', '军事博物馆', '39.9072', '116.3217', 'Y', '', 3, NULL, NULL),
  ('22', 'Xidan', '西单', '39.9073', '116.3741', 'Y', '', 5, NULL, 7),
  ('23', 'Tian''anmen West', '天安门西', '39.9075', '116.3913', 'Y', '', 6, NULL, NULL),
  ('24', 'Tian''anmen East', '天安门东', '39.9078', '116.4014', 'Y', '', 7, NULL, NULL),
  ('25', 'Wangfujing', '王府井', '39.9081', '116.4117', 'Y', '', 8, NULL, NULL),
  ('26', 'Dongdan', '东单', '39.9081', '116.4182', 'Y', '', 9, NULL, NULL),
  ('27', 'Guomao', '国贸', '39.9089', '116.4601', 'Y', '', 11, NULL, NULL),
  ('28', 'Sihui East', '四惠东', '39.9089', '116.5155', 'Y', '', 12, NULL, NULL),
  ('29', 'Anheqiao North', '安河桥北', '40.0126', '116.2710', 'Y', '', NULL, NULL, 1),
  ('30', 'Peking University East Gate', '北京大学东门', '39.9920', '116.3155', 'Y', '', NULL, NULL, 2),
  ('31', 'Zhongguancun', '中关村', '39.9837', '116.3165', 'Y', '', NULL, NULL, 3),
  ('32', 'Beijing Zoo', '动物园', '39.9386', '116.3397', 'Y', '', NULL, NULL, 4),
  ('33', 'Xisi', '西四', '39.9240', '116.3725', 'Y', '', NULL, NULL, 6),
  ('34', 'Beijing South Railway Station', '北京南站', '39.8652', '116.3788', 'Y', '', NULL, NULL, 9),
  ('35', 'Tiangongyuan', '天宫院', '39.6716', '116.3190', 'Y', '', NULL, NULL, 10);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('L1', 'L2', '4'),
  ('L1', 'L2', '11'),
  ('L1', 'L4', '22'),
  ('L2', 'L1', '4'),
  ('L2', 'L1', '11'),
  ('L2', 'L4', '1'),
  ('L2', 'L4', '6'),
  ('L4', 'L1', '22'),
  ('L4', 'L2', '1'),
  ('L4', 'L2', '6');
