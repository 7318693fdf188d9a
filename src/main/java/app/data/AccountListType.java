package app.data;

import com.ai.translator.free.data.model.SSAccount;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Gson type token for a list of accounts
public final class AccountListType extends TypeToken<ArrayList<SSAccount>> {
}
