-- Paris: Métro lines 1, 4, 5 (with the closed station Arsenal), 7bis (its end loop runs one way), 9 and 10 (one way between Javel and Boulogne: westbound by Porte d'Auteuil, eastbound by Mirabeau).
-- Built into the asset "paris" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('fr', 'Français');

CREATE TABLE types (type TEXT, name TEXT, namefr TEXT);
INSERT INTO types VALUES
  ('metro', 'Métro', 'Métro');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namefr TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('1', 'metro', 'Line 1', 'Ligne 1', '1', 'fcwt', '255', '205', '0', 'Y'),
  ('4', 'metro', 'Line 4', 'Ligne 4', '4', 'fcwt', '192', '65', '145', 'Y'),
  ('5', 'metro', 'Line 5', 'Ligne 5', '5', 'fcwt', '242', '142', '66', 'Y'),
  ('7bis', 'metro', 'Line 7bis', 'Ligne 7bis', '7b', 'fcwt', '137', '199', '214', 'Y'),
  ('9', 'metro', 'Line 9', 'Ligne 9', '9', 'fcwt', '182', '189', '0', 'Y'),
  ('10', 'metro', 'Line 10', 'Ligne 10', '10', 'fcwt', '201', '145', '13', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('M1', '1', '1', '', '11', '', 'both', 'Y'),
  ('M4', '4', '12', '', '21', '', 'both', 'Y'),
  ('M5', '5', '22', '', '27', '', 'both', 'Y'),
  ('M7B', '7bis', '28', '', '32', '', 'both', 'Y'),
  ('M7BL', '7bis', '32', '', '35', '', 'uniloop', 'Y'),
  ('M9', '9', '36', '', '42', '', 'both', 'Y'),
  ('M10', '10', '26', '', '47', '', 'both', 'Y'),
  ('M10W', '10', '47', '', '50', '', 'uni', 'Y'),
  ('M10E', '10', '50', '', '47', '', 'uni', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namefr TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "M1" TEXT, "M4" TEXT, "M5" TEXT, "M7B" TEXT, "M7BL" TEXT, "M9" TEXT, "M10" TEXT, "M10W" TEXT, "M10E" TEXT);
INSERT INTO stations VALUES
  ('1', 'La Défense', 'La Défense', '48.8918', '2.2380', 'Y', '', 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('2', 'Charles de Gaulle–Étoile', 'Charles de Gaulle–Étoile', '48.8738', '2.2950', 'Y', '', 2, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('3', 'Franklin D. Roosevelt', 'Franklin D. Roosevelt', '48.8690', '2.3098', 'Y', '', 3, NULL, NULL, NULL, NULL, 6, NULL, NULL, NULL),
  ('4', 'Concorde', 'Concorde', '48.8656', '2.3212', 'Y', '', 4, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('5', 'Palais Royal–Musée du Louvre', 'Palais Royal–Musée du Louvre', '48.8625', '2.3364', 'Y', '', 5, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('6', 'Châtelet', 'Châtelet', '48.8584', '2.3470', 'Y', '', 6, 5, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('7', 'Hôtel de Ville', 'Hôtel de Ville', '48.8573', '2.3520', 'Y', '', 7, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('8', 'Bastille', 'Bastille', '48.8531', '2.3691', 'Y', '', 8, NULL, 6, NULL, NULL, NULL, NULL, NULL, NULL),
  ('9', 'Gare de Lyon', 'Gare de Lyon', '48.8443', '2.3730', 'Y', '', 9, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('10', 'Nation', 'Nation', '48.8483', '2.3959', 'Y', '', 10, NULL, NULL, NULL, NULL, 9, NULL, NULL, NULL),
  ('11', 'Château de Vincennes', 'Château de Vincennes', '48.8443', '2.4401', 'Y', '', 11, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('12', 'Porte de Clignancourt', 'Porte de Clignancourt', '48.8975', '2.3446', 'Y', '', NULL, 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('13', 'Barbès–Rochechouart', 'Barbès–Rochechouart', '48.8837', '2.3499', 'Y', '', NULL, 2, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('14', 'Gare du Nord', 'Gare du Nord', '48.8799', '2.3548', 'Y', '', NULL, 3, 3, NULL, NULL, NULL, NULL, NULL, NULL),
  ('15', 'Gare de l''Est', 'Gare de l''Est', '48.8763', '2.3582', 'Y', '', NULL, 4, 4, NULL, NULL, NULL, NULL, NULL, NULL),
  ('16', 'Saint-Michel', 'Saint-Michel', '48.8535', '2.3440', 'Y', '', NULL, 6, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('17', 'Odéon', 'Odéon', '48.8520', '2.3390', 'Y', '', NULL, 7, NULL, NULL, NULL, NULL, 3, NULL, NULL),
  ('18', 'Saint-Germain-des-Prés', 'Saint-Germain-des-Prés', '48.8539', '2.3336', 'Y', '', NULL, 8, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('19', 'Montparnasse–Bienvenüe', 'Montparnasse–Bienvenüe', '48.8430', '2.3240', 'Y', '', NULL, 9, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('20', 'Denfert-Rochereau', 'Denfert-Rochereau', '48.8339', '2.3325', 'Y', '', NULL, 10, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('21', 'Mairie de Montrouge', 'Mairie de Montrouge', '48.8185', '2.3195', 'Y', '', NULL, 11, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
  ('22', 'Bobigny–Pablo Picasso', 'Bobigny–Pablo Picasso', '48.9065', '2.4495', 'Y', '', NULL, NULL, 1, NULL, NULL, NULL, NULL, NULL, NULL),
  ('23', 'République', 'République', '48.8674', '2.3636', 'Y', '', NULL, NULL, 5, NULL, NULL, 8, NULL, NULL, NULL),
  ('24', 'Arsenal', 'Arsenal', '48.8490', '2.3660', 'N', '', NULL, NULL, 7, NULL, NULL, NULL, NULL, NULL, NULL),
  ('25', 'Quai de la Rapée', 'Quai de la Rapée', '48.8464', '2.3658', 'Y', '', NULL, NULL, 8, NULL, NULL, NULL, NULL, NULL, NULL),
  ('26', 'Gare d''Austerlitz', 'Gare d''Austerlitz', '48.8424', '2.3644', 'Y', '', NULL, NULL, 9, NULL, NULL, NULL, 1, NULL, NULL),
  ('27', 'Place d''Italie', 'Place d''Italie', '48.8310', '2.3555', 'Y', '', NULL, NULL, 10, NULL, NULL, NULL, NULL, NULL, NULL),
  ('28', 'Louis Blanc', 'Louis Blanc', '48.8813', '2.3647', 'Y', '', NULL, NULL, NULL, 1, NULL, NULL, NULL, NULL, NULL),
  ('29', 'Jaurès', 'Jaurès', '48.8826', '2.3702', 'Y', '', NULL, NULL, 2, 2, NULL, NULL, NULL, NULL, NULL),
  ('30', 'Bolivar', 'Bolivar', '48.8808', '2.3741', 'Y', '', NULL, NULL, NULL, 3, NULL, NULL, NULL, NULL, NULL),
  ('31', 'Buttes Chaumont', 'Buttes Chaumont', '48.8785', '2.3816', 'Y', '', NULL, NULL, NULL, 4, NULL, NULL, NULL, NULL, NULL),
  ('32', 'Botzaris', 'Botzaris', '48.8796', '2.3890', 'Y', '', NULL, NULL, NULL, 5, 1, NULL, NULL, NULL, NULL),
  ('33', 'Place des Fêtes', 'Place des Fêtes', '48.8767', '2.3931', 'Y', '', NULL, NULL, NULL, NULL, 2, NULL, NULL, NULL, NULL),
  ('34', 'Pré-Saint-Gervais', 'Pré-Saint-Gervais', '48.8801', '2.3985', 'Y', '', NULL, NULL, NULL, NULL, 3, NULL, NULL, NULL, NULL),
  ('35', 'Danube', 'Danube', '48.8819', '2.3933', 'Y', '', NULL, NULL, NULL, NULL, 4, NULL, NULL, NULL, NULL),
  ('36', 'Pont de Sèvres', 'Pont de Sèvres', '48.8297', '2.2305', 'Y', '', NULL, NULL, NULL, NULL, NULL, 1, NULL, NULL, NULL),
  ('37', 'Michel-Ange–Molitor', 'Michel-Ange–Molitor', '48.8449', '2.2619', 'Y', '', NULL, NULL, NULL, NULL, NULL, 2, NULL, NULL, 2),
  ('38', 'Michel-Ange–Auteuil', 'Michel-Ange–Auteuil', '48.8479', '2.2640', 'Y', '', NULL, NULL, NULL, NULL, NULL, 3, NULL, 3, NULL),
  ('39', 'La Muette', 'La Muette', '48.8580', '2.2741', 'Y', '', NULL, NULL, NULL, NULL, NULL, 4, NULL, NULL, NULL),
  ('40', 'Trocadéro', 'Trocadéro', '48.8631', '2.2874', 'Y', '', NULL, NULL, NULL, NULL, NULL, 5, NULL, NULL, NULL),
  ('41', 'Havre–Caumartin', 'Havre–Caumartin', '48.8735', '2.3276', 'Y', '', NULL, NULL, NULL, NULL, NULL, 7, NULL, NULL, NULL),
  ('42', 'Mairie de Montreuil', 'Mairie de Montreuil', '48.8621', '2.4418', 'Y', '', NULL, NULL, NULL, NULL, NULL, 10, NULL, NULL, NULL),
  ('43', 'Jussieu', 'Jussieu', '48.8461', '2.3548', 'Y', '', NULL, NULL, NULL, NULL, NULL, NULL, 2, NULL, NULL),
  ('44', 'Sèvres–Babylone', 'Sèvres–Babylone', '48.8515', '2.3266', 'Y', '', NULL, NULL, NULL, NULL, NULL, NULL, 4, NULL, NULL),
  ('45', 'Duroc', 'Duroc', '48.8470', '2.3166', 'Y', '', NULL, NULL, NULL, NULL, NULL, NULL, 5, NULL, NULL),
  ('46', 'La Motte-Picquet–Grenelle', 'La Motte-Picquet–Grenelle', '48.8494', '2.2985', 'Y', '', NULL, NULL, NULL, NULL, NULL, NULL, 6, NULL, NULL),
  ('47', 'Javel–André Citroën', 'Javel–André Citroën', '48.8463', '2.2781', 'Y', '', NULL, NULL, NULL, NULL, NULL, NULL, 7, 1, 5),
  ('48', 'Église d''Auteuil', 'Église d''Auteuil', '48.8472', '2.2690', 'Y', '', NULL, NULL, NULL, NULL, NULL, NULL, NULL, 2, NULL),
  ('49', 'Porte d''Auteuil', 'Porte d''Auteuil', '48.8480', '2.2580', 'Y', '', NULL, NULL, NULL, NULL, NULL, NULL, NULL, 4, NULL),
  ('50', 'Boulogne–Jean Jaurès', 'Boulogne–Jean Jaurès', '48.8420', '2.2390', 'Y', '', NULL, NULL, NULL, NULL, NULL, NULL, NULL, 5, 1),
  ('51', 'Chardon-Lagache', 'Chardon-Lagache', '48.8452', '2.2669', 'Y', '', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 3),
  ('52', 'Mirabeau', 'Mirabeau', '48.8472', '2.2730', 'Y', '', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 4);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('M1', 'M4', '6'),
  ('M1', 'M5', '8'),
  ('M1', 'M9', '3'),
  ('M1', 'M9', '10'),
  ('M4', 'M1', '6'),
  ('M4', 'M5', '14'),
  ('M4', 'M5', '15'),
  ('M4', 'M10', '17'),
  ('M5', 'M1', '8'),
  ('M5', 'M4', '14'),
  ('M5', 'M4', '15'),
  ('M5', 'M7B', '29'),
  ('M5', 'M9', '23'),
  ('M5', 'M10', '26'),
  ('M7B', 'M5', '29'),
  ('M7B', 'M7BL', '32'),
  ('M7BL', 'M7B', '32'),
  ('M9', 'M1', '3'),
  ('M9', 'M1', '10'),
  ('M9', 'M5', '23'),
  ('M9', 'M10W', '38'),
  ('M9', 'M10E', '37'),
  ('M10', 'M4', '17'),
  ('M10', 'M5', '26'),
  ('M10', 'M10W', '47'),
  ('M10', 'M10E', '47'),
  ('M10W', 'M9', '38'),
  ('M10W', 'M10', '47'),
  ('M10W', 'M10E', '47'),
  ('M10W', 'M10E', '50'),
  ('M10E', 'M9', '37'),
  ('M10E', 'M10', '47'),
  ('M10E', 'M10W', '47'),
  ('M10E', 'M10W', '50');
