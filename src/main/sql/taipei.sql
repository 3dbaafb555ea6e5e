-- Taipei: Metro Tamsui-Xinyi, Bannan, Songshan-Xindian and Wenhu lines.
-- Built into the asset "taipei" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('zh', '中文');

CREATE TABLE types (type TEXT, name TEXT, namezh TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', '捷運');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namezh TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('R', 'metro', 'Tamsui-Xinyi Line', '淡水信義線', 'R', 'frwt', '227', '0', '43', 'Y'),
  ('BL', 'metro', 'Bannan Line', '板南線', 'BL', 'frwt', '0', '112', '189', 'Y'),
  ('G', 'metro', 'Songshan-Xindian Line', '松山新店線', 'G', 'frwt', '0', '133', '74', 'Y'),
  ('BR', 'metro', 'Wenhu Line', '文湖線', 'BR', 'frwt', '196', '140', '49', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('R', 'R', '1', '', '12', '', 'both', 'Y'),
  ('BL', 'BL', '13', '', '20', '', 'both', 'Y'),
  ('G', 'G', '21', '', '27', '', 'both', 'Y'),
  ('BR', 'BR', '20', '', '30', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namezh TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "R" TEXT, "BL" TEXT, "G" TEXT, "BR" TEXT);
INSERT INTO stations VALUES
  ('1', 'Tamsui', '淡水', '25.1677', '121.4453', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Beitou', '北投', '25.1319', '121.4987', 'Y', '', 2, NULL, NULL, NULL),
  ('3', 'Shilin', '士林', '25.0935', '121.5262', 'Y', '', 3, NULL, NULL, NULL),
  ('4', 'Yuanshan', '圓山', '25.0713', '121.5201', 'Y', '', 4, NULL, NULL, NULL),
  ('5', 'Minquan W. Rd.', '民權西路', '25.0624', '121.5194', 'Y', '', 5, NULL, NULL, NULL),
  ('6', 'Zhongshan', '中山', '25.0527', '121.5204', 'Y', '', 6, NULL, 5, NULL),
  ('7', 'Taipei Main Station', '台北車站', '25.0463', '121.5174', 'Y', '', 7, 4, NULL, NULL),
  ('8', 'NTU Hospital', '台大醫院', '25.0417', '121.5162', 'Y', '', 8, NULL, NULL, NULL),
  ('9', 'Chiang Kai-Shek Memorial Hall', '中正紀念堂', '25.0327', '121.5184', 'Y', '', 9, NULL, 8, NULL),
  ('10', 'Daan', '大安', '25.0330', '121.5436', 'Y', '', 10, NULL, NULL, 6),
  ('11', 'Taipei 101/World Trade Center', '台北101/世貿', '25.0330', '121.5628', 'Y', '', 11, NULL, NULL, NULL),
  ('12', 'Xiangshan', '象山', '25.0326', '121.5701', 'Y', '', 12, NULL, NULL, NULL),
  ('13', 'Dingpu', '頂埔', '24.9594', '121.4196', 'Y', '', NULL, 1, NULL, NULL),
  ('14', 'Banqiao', '板橋', '25.0137', '121.4622', 'Y', '', NULL, 2, NULL, NULL),
  ('15', 'Ximen', '西門', '25.0421', '121.5083', 'Y', '', NULL, 3, 7, NULL),
  ('16', 'Zhongxiao Xinsheng', '忠孝新生', '25.0424', '121.5330', 'Y', '', NULL, 5, NULL, NULL),
  ('17', 'Zhongxiao Fuxing', '忠孝復興', '25.0416', '121.5437', 'Y', '', NULL, 6, NULL, 5),
  ('18', 'Sun Yat-sen Memorial Hall', '國父紀念館', '25.0413', '121.5577', 'Y', '', NULL, 7, NULL, NULL),
  ('19', 'Taipei City Hall', '市政府', '25.0411', '121.5653', 'Y', '', NULL, 8, NULL, NULL),
  ('20', 'Taipei Nangang Exhibition Center', '南港展覽館', '25.0555', '121.6174', 'Y', '', NULL, 9, NULL, 1),
  ('21', 'Songshan', '松山', '25.0496', '121.5779', 'Y', '', NULL, NULL, 1, NULL),
  ('22', 'Taipei Arena', '台北小巨蛋', '25.0516', '121.5519', 'Y', '', NULL, NULL, 2, NULL),
  ('23', 'Nanjing Fuxing', '南京復興', '25.0521', '121.5441', 'Y', '', NULL, NULL, 3, 4),
  ('24', 'Songjiang Nanjing', '松江南京', '25.0520', '121.5330', 'Y', '', NULL, NULL, 4, NULL),
  ('25', 'Beimen', '北門', '25.0493', '121.5103', 'Y', '', NULL, NULL, 6, NULL),
  ('26', 'Gongguan', '公館', '25.0149', '121.5342', 'Y', '', NULL, NULL, 9, NULL),
  ('27', 'Xindian', '新店', '24.9578', '121.5378', 'Y', '', NULL, NULL, 10, NULL),
  ('28', 'Neihu', '內湖', '25.0837', '121.5945', 'Y', '', NULL, NULL, NULL, 2),
  ('29', 'Songshan Airport', '松山機場', '25.0630', '121.5519', 'Y', '', NULL, NULL, NULL, 3),
  ('30', 'Taipei Zoo', '動物園', '24.9982', '121.5795', 'Y', '', NULL, NULL, NULL, 7);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('R', 'BL', '7'),
  ('R', 'G', '6'),
  ('R', 'G', '9'),
  ('R', 'BR', '10'),
  ('BL', 'R', '7'),
  ('BL', 'G', '15'),
  ('BL', 'BR', '17'),
  ('BL', 'BR', '20'),
  ('G', 'R', '6'),
  ('G', 'R', '9'),
  ('G', 'BL', '15'),
  ('G', 'BR', '23'),
  ('BR', 'R', '10'),
  ('BR', 'BL', '17'),
  ('BR', 'BL', '20'),
  ('BR', 'G', '23');
