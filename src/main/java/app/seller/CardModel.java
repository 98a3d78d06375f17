/*
 * Immutable value holding three strings, alias, clabe and tipo, with equality and hashing taken
 * over all three fields, so two instances built from equal strings compare equal and hash alike.
 */
package app.seller;

import e0.HashUtilsKt;

public final class CardModel {

    public final String alias;
    public final String clabe;
    public final String tipo;

    public CardModel(String alias, String clabe, String tipo) {
        this.alias = alias;
        this.clabe = clabe;
        this.tipo = tipo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardModel)) {
            return false;
        }
        CardModel tarjetaModel = (CardModel) obj;
        // Each field of this instance is dereferenced directly, so a null alias, clabe or tipo
        // here makes equals throw NullPointerException.
        return this.alias.equals(tarjetaModel.alias) && this.clabe.equals(tarjetaModel.clabe) && this.tipo.equals(tarjetaModel.tipo);
    }

    @Override
    public final int hashCode() {
        return HashUtilsKt.hashStep(HashUtilsKt.hashStep(this.alias.hashCode() * 31, 31, this.clabe), 31, this.tipo);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TarjetaModel(alias=");
        sb.append(this.alias);
        sb.append(", clabe=");
        sb.append(this.clabe);
        sb.append(", tipo=");
        return HashUtilsKt.appendClosing(sb, this.tipo, ", email=null)");
    }
}
