-- Seoul: Lines 1 and 4, and Line 2: its loop, clockwise (inner circle) towards higher positions, and its Seongsu and Sinjeong branches.
-- Built into the asset "seoul" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('ko', '한국어');

CREATE TABLE types (type TEXT, name TEXT, nameko TEXT);
INSERT INTO types VALUES
  ('subway', 'Subway', '지하철');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, nameko TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('1', 'subway', 'Line 1', '1호선', '1', 'fcwt', '0', '82', '164', 'Y'),
  ('2', 'subway', 'Line 2', '2호선', '2', 'fcwt', '0', '168', '77', 'Y'),
  ('4', 'subway', 'Line 4', '4호선', '4', 'fcwt', '0', '165', '222', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('L1', '1', '29', '', '36', '', 'both', 'Y'),
  ('L2', '2', '1', '', '20', '', 'loop', 'Y'),
  ('L2S', '2', '6', '', '24', '', 'both', 'Y'),
  ('L2J', '2', '15', '', '28', '', 'both', 'Y'),
  ('L4', '4', '37', '', '13', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, nameko TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "L1" TEXT, "L2" TEXT, "L2S" TEXT, "L2J" TEXT, "L4" TEXT);
INSERT INTO stations VALUES
  ('1', 'City Hall', '시청', '37.5657', '126.9770', 'Y', '', 4, 1, NULL, NULL, NULL),
  ('2', 'Euljiro 1-ga', '을지로입구', '37.5660', '126.9826', 'Y', '', NULL, 2, NULL, NULL, NULL),
  ('3', 'Euljiro 3-ga', '을지로3가', '37.5663', '126.9910', 'Y', '', NULL, 3, NULL, NULL, NULL),
  ('4', 'Dongdaemun History & Culture Park', '동대문역사문화공원', '37.5655', '127.0076', 'Y', '', NULL, 4, NULL, NULL, 3),
  ('5', 'Wangsimni', '왕십리', '37.5612', '127.0371', 'Y', '', NULL, 5, NULL, NULL, NULL),
  ('6', 'Seongsu', '성수', '37.5446', '127.0557', 'Y', '', NULL, 6, 1, NULL, NULL),
  ('7', 'Konkuk University', '건대입구', '37.5404', '127.0703', 'Y', '', NULL, 7, NULL, NULL, NULL),
  ('8', 'Jamsil', '잠실', '37.5133', '127.1000', 'Y', '', NULL, 8, NULL, NULL, NULL),
  ('9', 'Sports Complex', '종합운동장', '37.5109', '127.0735', 'Y', '', NULL, 9, NULL, NULL, NULL),
  ('10', 'Samseong', '삼성', '37.5088', '127.0632', 'Y', '', NULL, 10, NULL, NULL, NULL),
  ('11', 'Gangnam', '강남', '37.4979', '127.0276', 'Y', '', NULL, 11, NULL, NULL, NULL),
  ('12', 'Seocho', '서초', '37.4918', '127.0078', 'Y', '', NULL, 12, NULL, NULL, NULL),
  ('13', 'Sadang', '사당', '37.4766', '126.9816', 'Y', '', NULL, 13, NULL, NULL, 9),
  ('14', 'Seoul National University', '서울대입구', '37.4812', '126.9527', 'Y', '', NULL, 14, NULL, NULL, NULL),
  ('15', 'Sindorim', '신도림', '37.5089', '126.8912', 'Y', '', 9, 15, NULL, 1, NULL),
  ('16', 'Yeongdeungpo-gu Office', '영등포구청', '37.5247', '126.8960', 'Y', '', NULL, 16, NULL, NULL, NULL),
  ('17', 'Hapjeong', '합정', '37.5495', '126.9139', 'Y', '', NULL, 17, NULL, NULL, NULL),
  ('18', 'Hongik University', '홍대입구', '37.5572', '126.9245', 'Y', '', NULL, 18, NULL, NULL, NULL),
  ('19', 'Sinchon', '신촌', '37.5552', '126.9368', 'Y', '', NULL, 19, NULL, NULL, NULL),
  ('20', 'Chungjeongno', '충정로', '37.5599', '126.9637', 'Y', '', NULL, 20, NULL, NULL, NULL),
  ('21', 'Yongdap', '용답', '37.5620', '127.0509', 'Y', '', NULL, NULL, 2, NULL, NULL),
  ('22', 'Sindap', '신답', '37.5701', '127.0465', 'Y', '', NULL, NULL, 3, NULL, NULL),
  ('23', 'Yongdu', '용두', '37.5743', '127.0382', 'Y', '', NULL, NULL, 4, NULL, NULL),
  ('24', 'Sinseol-dong', '신설동', '37.5760', '127.0249', 'Y', '', NULL, NULL, 5, NULL, NULL),
  ('25', 'Dorimcheon', '도림천', '37.5141', '126.8827', 'Y', '', NULL, NULL, NULL, 2, NULL),
  ('26', 'Yangcheon-gu Office', '양천구청', '37.5122', '126.8656', 'Y', '', NULL, NULL, NULL, 3, NULL),
  ('27', 'Sinjeongnegeori', '신정네거리', '37.5200', '126.8528', 'Y', '', NULL, NULL, NULL, 4, NULL),
  ('28', 'Kkachisan', '까치산', '37.5318', '126.8468', 'Y', '', NULL, NULL, NULL, 5, NULL),
  ('29', 'Dongdaemun', '동대문', '37.5714', '127.0095', 'Y', '', 1, NULL, NULL, NULL, 2),
  ('30', 'Jongno 3-ga', '종로3가', '37.5704', '126.9920', 'Y', '', 2, NULL, NULL, NULL, NULL),
  ('31', 'Jonggak', '종각', '37.5702', '126.9830', 'Y', '', 3, NULL, NULL, NULL, NULL),
  ('32', 'Seoul Station', '서울역', '37.5547', '126.9706', 'Y', '', 5, NULL, NULL, NULL, 5),
  ('33', 'Yongsan', '용산', '37.5298', '126.9648', 'Y', '', 6, NULL, NULL, NULL, NULL),
  ('34', 'Noryangjin', '노량진', '37.5140', '126.9425', 'Y', '', 7, NULL, NULL, NULL, NULL),
  ('35', 'Yeongdeungpo', '영등포', '37.5156', '126.9076', 'Y', '', 8, NULL, NULL, NULL, NULL),
  ('36', 'Guro', '구로', '37.5030', '126.8819', 'Y', '', 10, NULL, NULL, NULL, NULL),
  ('37', 'Nowon', '노원', '37.6553', '127.0614', 'Y', '', NULL, NULL, NULL, NULL, 1),
  ('38', 'Myeong-dong', '명동', '37.5609', '126.9863', 'Y', '', NULL, NULL, NULL, NULL, 4),
  ('39', 'Samgakji', '삼각지', '37.5347', '126.9730', 'Y', '', NULL, NULL, NULL, NULL, 6),
  ('40', 'Ichon', '이촌', '37.5222', '126.9740', 'Y', '', NULL, NULL, NULL, NULL, 7),
  ('41', 'Dongjak', '동작', '37.5027', '126.9794', 'Y', '', NULL, NULL, NULL, NULL, 8);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('L1', 'L2', '1'),
  ('L1', 'L2', '15'),
  ('L1', 'L2J', '15'),
  ('L1', 'L4', '29'),
  ('L1', 'L4', '32'),
  ('L2', 'L1', '1'),
  ('L2', 'L1', '15'),
  ('L2', 'L2S', '6'),
  ('L2', 'L2J', '15'),
  ('L2', 'L4', '4'),
  ('L2', 'L4', '13'),
  ('L2S', 'L2', '6'),
  ('L2J', 'L1', '15'),
  ('L2J', 'L2', '15'),
  ('L4', 'L1', '29'),
  ('L4', 'L1', '32'),
  ('L4', 'L2', '4'),
  ('L4', 'L2', '13');
