-- Bangkok: BTS Sukhumvit and Silom lines, the MRT Blue line, which calls twice at Tha Phra, and the Airport Rail Link.
-- Built into the asset "bangkok" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('th', 'ไทย');

CREATE TABLE types (type TEXT, name TEXT, nameth TEXT);
INSERT INTO types VALUES
  ('bts', 'BTS Skytrain', 'รถไฟฟ้าบีทีเอส'),
  ('mrt', 'MRT', 'รถไฟฟ้ามหานคร'),
  ('arl', 'Airport Rail Link', 'แอร์พอร์ต เรล ลิงก์');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, nameth TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('sukhumvit', 'bts', 'Sukhumvit Line', 'สายสุขุมวิท', 'SUK', 'fswt', '117', '190', '67', 'Y'),
  ('silom', 'bts', 'Silom Line', 'สายสีลม', 'SIL', 'fswt', '0', '128', '0', 'Y'),
  ('blue', 'mrt', 'Blue Line', 'สายสีน้ำเงิน', 'BL', 'fswt', '25', '36', '107', 'Y'),
  ('arl', 'arl', 'Airport Rail Link', 'แอร์พอร์ต เรล ลิงก์', 'ARL', 'fswt', '227', '0', '43', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('sukhumvit', 'sukhumvit', '1', '', '10', '', 'both', 'Y'),
  ('silom', 'silom', '11', '', '16', '', 'both', 'Y'),
  ('blue', 'blue', '17', '', '32', '', 'both', 'Y'),
  ('arl', 'arl', '4', '', '37', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, nameth TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "sukhumvit" TEXT, "silom" TEXT, "blue" TEXT, "arl" TEXT);
INSERT INTO stations VALUES
  ('1', 'Mo Chit', 'หมอชิต', '13.8026', '100.5538', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Ari', 'อารีย์', '13.7795', '100.5446', 'Y', '', 2, NULL, NULL, NULL),
  ('3', 'Victory Monument', 'อนุสาวรีย์ชัยสมรภูมิ', '13.7628', '100.5371', 'Y', '', 3, NULL, NULL, NULL),
  ('4', 'Phaya Thai', 'พญาไท', '13.7568', '100.5339', 'Y', '', 4, NULL, NULL, 1),
  ('5', 'Siam', 'สยาม', '13.7456', '100.5341', 'Y', '', 5, 2, NULL, NULL),
  ('6', 'Chit Lom', 'ชิดลม', '13.7441', '100.5430', 'Y', '', 6, NULL, NULL, NULL),
  ('7', 'Asok', 'อโศก', '13.7370', '100.5603', 'Y', '', 7, NULL, NULL, NULL),
  ('8', 'Phrom Phong', 'พร้อมพงษ์', '13.7305', '100.5697', 'Y', '', 8, NULL, NULL, NULL),
  ('9', 'On Nut', 'อ่อนนุช', '13.7057', '100.6012', 'Y', '', 9, NULL, NULL, NULL),
  ('10', 'Bearing', 'แบริ่ง', '13.6610', '100.6016', 'Y', '', 10, NULL, NULL, NULL),
  ('11', 'National Stadium', 'สนามกีฬาแห่งชาติ', '13.7466', '100.5291', 'Y', '', NULL, 1, NULL, NULL),
  ('12', 'Sala Daeng', 'ศาลาแดง', '13.7286', '100.5343', 'Y', '', NULL, 3, NULL, NULL),
  ('13', 'Chong Nonsi', 'ช่องนนทรี', '13.7236', '100.5294', 'Y', '', NULL, 4, NULL, NULL),
  ('14', 'Saphan Taksin', 'สะพานตากสิน', '13.7187', '100.5142', 'Y', '', NULL, 5, NULL, NULL),
  ('15', 'Wongwian Yai', 'วงเวียนใหญ่', '13.7212', '100.4957', 'Y', '', NULL, 6, NULL, NULL),
  ('16', 'Bang Wa', 'บางหว้า', '13.7207', '100.4577', 'Y', '', NULL, 7, 17, NULL),
  ('17', 'Tha Phra', 'ท่าพระ', '13.7296', '100.4743', 'Y', '', NULL, NULL, 1, NULL),
  ('18', 'Sam Yot', 'สามยอด', '13.7467', '100.5018', 'Y', '', NULL, NULL, 2, NULL),
  ('19', 'Wat Mangkon', 'วัดมังกร', '13.7432', '100.5101', 'Y', '', NULL, NULL, 3, NULL),
  ('20', 'Hua Lamphong', 'หัวลำโพง', '13.7374', '100.5170', 'Y', '', NULL, NULL, 4, NULL),
  ('21', 'Sam Yan', 'สามย่าน', '13.7326', '100.5295', 'Y', '', NULL, NULL, 5, NULL),
  ('22', 'Si Lom', 'สีลม', '13.7292', '100.5372', 'Y', '', NULL, NULL, 6, NULL),
  ('23', 'Lumphini', 'ลุมพินี', '13.7257', '100.5456', 'Y', '', NULL, NULL, 7, NULL),
  ('24', 'Sukhumvit', 'สุขุมวิท', '13.7380', '100.5613', 'Y', '', NULL, NULL, 8, NULL),
  ('25', 'Phetchaburi', 'เพชรบุรี', '13.7489', '100.5632', 'Y', '', NULL, NULL, 9, NULL),
  ('26', 'Phra Ram 9', 'พระราม 9', '13.7577', '100.5651', 'Y', '', NULL, NULL, 10, NULL),
  ('27', 'Chatuchak Park', 'สวนจตุจักร', '13.8029', '100.5535', 'Y', '', NULL, NULL, 11, NULL),
  ('28', 'Bang Sue', 'บางซื่อ', '13.8026', '100.5383', 'Y', '', NULL, NULL, 12, NULL),
  ('29', 'Tao Poon', 'เตาปูน', '13.8062', '100.5305', 'Y', '', NULL, NULL, 13, NULL),
  ('30', 'Bang Pho', 'บางโพ', '13.8064', '100.5211', 'Y', '', NULL, NULL, 14, NULL),
  ('31', 'Bang Khun Non', 'บางขุนนนท์', '13.7677', '100.4736', 'Y', '', NULL, NULL, 15, NULL),
  ('32', 'Lak Song', 'หลักสอง', '13.7109', '100.4094', 'Y', '', NULL, NULL, 18, NULL),
  ('33', 'Ratchaprarop', 'ราชปรารภ', '13.7549', '100.5416', 'Y', '', NULL, NULL, NULL, 2),
  ('34', 'Makkasan', 'มักกะสัน', '13.7511', '100.5607', 'Y', '', NULL, NULL, NULL, 3),
  ('35', 'Ramkhamhaeng', 'รามคำแหง', '13.7429', '100.6006', 'Y', '', NULL, NULL, NULL, 4),
  ('36', 'Lat Krabang', 'ลาดกระบัง', '13.7274', '100.7491', 'Y', '', NULL, NULL, NULL, 5),
  ('37', 'Suvarnabhumi', 'สุวรรณภูมิ', '13.6985', '100.7523', 'Y', '', NULL, NULL, NULL, 6),
  ('1017', 'Tha Phra', 'ท่าพระ', '13.7296', '100.4743', 'Y', '', NULL, NULL, 16, NULL);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('sukhumvit', 'silom', '5'),
  ('sukhumvit', 'arl', '4'),
  ('silom', 'sukhumvit', '5'),
  ('silom', 'blue', '16'),
  ('blue', 'silom', '16'),
  ('arl', 'sukhumvit', '4');
