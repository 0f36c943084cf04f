-- Catalogue rows that the program's code names by id, loaded at every start after Hibernate has
-- created the entity tables (each row once). One statement per ';'.

-- The audit log of the catalogue services (BitacoraInterceptor): module 2 and the operations
-- SAVE (27), DELETE (28) and UPDATE (29) that each record points at. eliminado '0': not deleted.
INSERT INTO cat_modulo (id_cat_modulo, nombre_modulo, eliminado)
  SELECT 2, 'CRUD', '0' WHERE NOT EXISTS (SELECT 1 FROM cat_modulo WHERE id_cat_modulo = 2);
INSERT INTO cat_operacion (id_cat_operacion, descripcion, eliminado)
  SELECT 27, 'SAVE', '0' WHERE NOT EXISTS (SELECT 1 FROM cat_operacion WHERE id_cat_operacion = 27);
INSERT INTO cat_operacion (id_cat_operacion, descripcion, eliminado)
  SELECT 28, 'DELETE', '0' WHERE NOT EXISTS (SELECT 1 FROM cat_operacion WHERE id_cat_operacion = 28);
INSERT INTO cat_operacion (id_cat_operacion, descripcion, eliminado)
  SELECT 29, 'UPDATE', '0' WHERE NOT EXISTS (SELECT 1 FROM cat_operacion WHERE id_cat_operacion = 29);
