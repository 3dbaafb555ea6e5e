-- Shanghai: Lines 1 and 2, and the Line 4 loop, counterclockwise (inner loop) towards higher positions.
-- Built into the asset "shanghai" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('zh', '中文');

CREATE TABLE types (type TEXT, name TEXT, namezh TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', '地铁');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namezh TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('1', 'metro', 'Line 1', '1号线', '1', 'fswt', '228', '0', '43', 'Y'),
  ('2', 'metro', 'Line 2', '2号线', '2', 'fswt', '151', '215', '0', 'Y'),
  ('4', 'metro', 'Line 4', '4号线', '4', 'fswt', '70', '29', '132', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('L1', '1', '12', '', '19', '', 'both', 'Y'),
  ('L2', '2', '20', '', '27', '', 'both', 'Y'),
  ('L4', '4', '1', '', '11', '', 'loop', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namezh TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "L1" TEXT, "L2" TEXT, "L4" TEXT);
INSERT INTO stations VALUES
  ('1', 'Shanghai Railway Station', '上海火车站', '31.2497', '121.4551', 'Y', '', 9, NULL, 1),
  ('2', 'Zhongtan Road', '中潭路', '31.2580', '121.4330', 'Y', '', NULL, NULL, 2),
  ('3', 'Zhongshan Park', '中山公园', '31.2196', '121.4166', 'Y', '', NULL, 3, 3),
  ('4', 'Yishan Road', '宜山路', '31.1870', '121.4210', 'Y', '', NULL, NULL, 4),
  ('5', 'Shanghai Indoor Stadium', '上海体育馆', '31.1818', '121.4382', 'Y', '', 3, NULL, 5),
  ('6', 'Xizang South Road', '西藏南路', '31.2040', '121.4900', 'Y', '', NULL, NULL, 6),
  ('7', 'Lancun Road', '蓝村路', '31.2150', '121.5180', 'Y', '', NULL, NULL, 7),
  ('8', 'Century Avenue', '世纪大道', '31.2289', '121.5208', 'Y', '', NULL, 9, 8),
  ('9', 'Dalian Road', '大连路', '31.2580', '121.5110', 'Y', '', NULL, NULL, 9),
  ('10', 'Hailun Road', '海伦路', '31.2595', '121.4855', 'Y', '', NULL, NULL, 10),
  ('11', 'Baoshan Road', '宝山路', '31.2575', '121.4690', 'Y', '', NULL, NULL, 11),
  ('12', 'Xinzhuang', '莘庄', '31.1117', '121.3853', 'Y', '', 1, NULL, NULL),
  ('13', 'Shanghai South Railway Station', '上海南站', '31.1547', '121.4302', 'Y', '', 2, NULL, NULL),
  ('14', 'Xujiahui', '徐家汇', '31.1951', '121.4370', 'Y', '', 4, NULL, NULL),
  ('15', 'Changshu Road', '常熟路', '31.2140', '121.4480', 'Y', '', 5, NULL, NULL),
  ('16', 'South Shaanxi Road', '陕西南路', '31.2166', '121.4590', 'Y', '', 6, NULL, NULL),
  ('17', 'People''s Square', '人民广场', '31.2328', '121.4752', 'Y', '', 7, 6, NULL),
  ('18', 'Hanzhong Road', '汉中路', '31.2430', '121.4590', 'Y', '', 8, NULL, NULL),
  ('19', 'Fujin Road', '富锦路', '31.3930', '121.4310', 'Y', '', 10, NULL, NULL),
  ('20', 'Hongqiao Railway Station', '虹桥火车站', '31.1943', '121.3207', 'Y', '', NULL, 1, NULL),
  ('21', 'Hongqiao Airport Terminal 2', '虹桥2号航站楼', '31.1970', '121.3276', 'Y', '', NULL, 2, NULL),
  ('22', 'Jing''an Temple', '静安寺', '31.2236', '121.4455', 'Y', '', NULL, 4, NULL),
  ('23', 'West Nanjing Road', '南京西路', '31.2296', '121.4590', 'Y', '', NULL, 5, NULL),
  ('24', 'East Nanjing Road', '南京东路', '31.2383', '121.4840', 'Y', '', NULL, 7, NULL),
  ('25', 'Lujiazui', '陆家嘴', '31.2379', '121.5020', 'Y', '', NULL, 8, NULL),
  ('26', 'Longyang Road', '龙阳路', '31.2040', '121.5580', 'Y', '', NULL, 10, NULL),
  ('27', 'Pudong International Airport', '浦东国际机场', '31.1509', '121.8017', 'Y', '', NULL, 11, NULL);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('L1', 'L2', '17'),
  ('L1', 'L4', '1'),
  ('L1', 'L4', '5'),
  ('L2', 'L1', '17'),
  ('L2', 'L4', '3'),
  ('L2', 'L4', '8'),
  ('L4', 'L1', '1'),
  ('L4', 'L1', '5'),
  ('L4', 'L2', '3'),
  ('L4', 'L2', '8');
